/*
 * Receives Facebook view events for one BannerAd. A load sets its loaded flag and time, which
 * isFresh reads. Clicks, loads and errors go to the BannerAd's callback with placement 1, and
 * errors carry the SDK's message.
 */
package ads.banner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {

    final BannerAd owner;

    FacebookBannerListener(BannerAd bannerAd) {
        this.owner = bannerAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (owner.callback != null) {
            owner.callback.onAdClicked(1);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.loaded = true;
        owner.loadTime = System.currentTimeMillis();

        if (owner.callback != null) {
            owner.callback.onAdLoaded(1);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failure leaves loaded and loadTime unchanged, so the ad stays not fresh.
        if (owner.callback != null) {
            owner.callback.onAdFailed(adError.getErrorMessage());
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
