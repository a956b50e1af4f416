/*
 * Receives AdMob view events for one BannerAd and writes the load state back into that object. A
 * successful load sets loaded and loadTime, which BannerAd.isFresh reads. Loads, clicks and
 * failures are passed to the BannerAd's callback with placement 2.
 */
package ads.banner;

import com.google.android.gms.ads.AdListener;

import ads.AdManager;

class AdMobBannerListener extends AdListener {

    final BannerAd owner;

    AdMobBannerListener(BannerAd bannerAd) {
        this.owner = bannerAd;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (owner.callback != null) {
            owner.callback.onAdClicked(2);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (owner.callback != null) {
            // An unrecognised error code produces an empty reason string.
            owner.callback.onAdFailed(AdManager.describeErrorCode(errorCode));
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.loaded = true;
        // Recording the time here starts the 30-minute window that isFresh allows before the ad
        // counts as stale.
        owner.loadTime = System.currentTimeMillis();

        if (owner.callback != null) {
            owner.callback.onAdLoaded(2);
        }
    }
}
