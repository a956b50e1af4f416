/*
 * Tracks a holder's Facebook interstitial: loaded becomes true on load and false on dismissal,
 * after which a new load starts. The other events are ignored.
 */
package c.f.a.interstitial;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import ads.AdManager;

/**
 * Listener class for Facebook full ads.
 */
class FacebookInterstitialListener implements InterstitialAdListener {
    final InterstitialAdHolder owner;

    FacebookInterstitialListener(InterstitialAdHolder holder) {
        owner = holder;
    }


    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.loaded = true;

        Log.d(AdManager.logTag, "facebook full loaded");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The flag drops to false first, and a new load is then requested only when the holder has
        // a Facebook ad that is not already loaded.
        owner.loaded = false;

        // start to load next ad.
        if(owner.facebookAd != null && !owner.facebookAd.isAdLoaded()) owner.facebookAd.loadAd();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
