// Stand-in for Google Mobile Ads' AdListener: every callback does nothing until overridden.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdImpression() {}

    public void onAdLeftApplication() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
