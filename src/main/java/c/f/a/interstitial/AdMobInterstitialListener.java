/*
 * Keeps an InterstitialAdHolder's loaded flag in step with its AdMob interstitial, and starts a
 * reload once the ad is closed.
 */
package c.f.a.interstitial;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener class for AdMob full ads.
 */
class AdMobInterstitialListener extends AdListener {
    final InterstitialAdHolder owner;

    AdMobInterstitialListener(InterstitialAdHolder holder) {
        owner = holder;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The flag is recomputed from the ads, then reloadAdMob resets it to false and requests a
        // new ad if AdMob has none ready.
        owner.loaded = owner.hasLoadedAd();

        owner.reloadAdMob();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.loaded = true;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
