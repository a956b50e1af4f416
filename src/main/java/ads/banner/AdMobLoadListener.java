/*
 * Drives the AdMob half of BannerLoader's waterfall for a single banner slot. On failure it moves
 * to the next AdMob unit id and then, if allowed, hands over to Facebook. On success it places the
 * view in BannerLoader's container. All the state it reads and writes lives in BannerLoader's
 * static fields.
 */
package ads.banner;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

final class AdMobLoadListener extends AdListener {
    final boolean retryOnError;
    final AdView adView;

    AdMobLoadListener(boolean retryOnError, AdView adView) {
        this.retryOnError = retryOnError;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        String reason = AdManager.describeErrorCode(errorCode);
        // Once any ad has filled the slot, late failures from other requests are ignored.
        if (BannerLoader.loaded)
            return;
        // Example: with three AdMob ids, failures at index 0 and 1 advance the index. A failure at
        // index 2 (size - 1) falls through to the Facebook fallback or to the failure callback.
        if (BannerLoader.adMobIndex < BannerLoader.adMobUnitIds.size() - 1) {
            BannerLoader.adMobIndex++;
            BannerLoader.loadAdMob(BannerLoader.facebookUnitIds != null && BannerLoader.facebookUnitIds.size() > 0);
        } else {
            if (retryOnError) {
                // The Facebook attempt is given false, so when its ids also run out it reports
                // failure instead of returning to AdMob.
                BannerLoader.loadFacebook(false);
            } else if (BannerLoader.callback != null) {
                BannerLoader.callback.onAdFailed(reason);
            }
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (BannerLoader.callback != null) {
            BannerLoader.callback.onAdClicked(2);
        }
    }

    @Override
    public void onAdLoaded() {
        BannerLoader.loaded = true;
        BannerLoader.container.removeAllViews();
        ViewGroup parent = (ViewGroup) adView.getParent();
        // A view that already has a parent cannot be added to another ViewGroup, so it is detached
        // first. removeAllViews clears all of that parent's children, not only this view.
        if (parent != null)
            parent.removeAllViews();
        BannerLoader.container.addView(adView);
        if (BannerLoader.callback != null) {
            BannerLoader.callback.onAdLoaded(2);
        }
    }
}
