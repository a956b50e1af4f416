// Stand-in for Unity Ads: nothing in the library initialises Unity Ads, so no placement is ever ready
// and there is nothing to show.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static boolean isReady(String placementId) {
        // Always false; real Unity Ads reports true once the placement is loaded.
        return false;
    }

    public static void show(Activity activity, String placementId) {}
}
