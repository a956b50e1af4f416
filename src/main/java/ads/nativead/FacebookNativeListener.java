/*
 * Receives Facebook native ad events for one NativeAdLoader. A load stores the ad on the loader
 * and clears loading, an error clears loading and reports a message, and a click reports status 1.
 */
package ads.nativead;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import ads.AdManager;

class FacebookNativeListener implements NativeAdListener {
    final NativeAdLoader owner;

    FacebookNativeListener(NativeAdLoader loader) {
        owner = loader;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The Ad is cast to NativeAd and stored before the listener is notified, so the loader
        // already holds it when onAdAction(1) runs.
        owner.facebookAd = (NativeAd) ad;
        owner.loading = false;

        if (owner.listener != null) owner.listener.onAdAction(1);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        owner.loading = false;

        if (owner.listener != null) {
            // update ad status
            owner.listener.onAdMessage("Native ad failed to load: " + error.getErrorMessage());
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(AdManager.logTag, "Native ad clicked!");
        if (owner.listener != null) owner.listener.onAdStatus(1);
    }

    /**
     * Impression and media download events are not acted on.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
