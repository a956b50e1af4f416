// Stand-in for Google Mobile Ads' MobileAds: initialising is a no-op; it hands out rewarded video ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /**
     * A no-op here; the real call initialises the SDK.
     */
    public static void initialize(Context context) {}

    public static void initialize(Context context, String appId) {}

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
