/*
 * Drives the Facebook half of BannerLoader's waterfall, in the same way as AdMobLoadListener. A
 * failure moves to the next Facebook unit id and then, if allowed, to AdMob. A successful load
 * places the view in BannerLoader's container and reports placement 1. It reads and writes only
 * BannerLoader's static state.
 */
package ads.banner;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

final class FacebookLoadListener implements AdListener {
    final boolean retryOnError;
    final AdView adView;

    FacebookLoadListener(boolean retryOnError, AdView adView) {
        this.retryOnError = retryOnError;
        this.adView = adView;
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (BannerLoader.callback != null) {
            BannerLoader.callback.onAdClicked(1);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        BannerLoader.loaded = true;
        BannerLoader.container.removeAllViews();
        // The view is detached from any earlier parent, because a view with a parent cannot be
        // added to the container.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null)
            parent.removeAllViews();
        BannerLoader.container.addView(adView);
        if (BannerLoader.callback != null) {
            BannerLoader.callback.onAdLoaded(1);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Once the slot is filled, failures from other outstanding requests are ignored.
        if (BannerLoader.loaded)
            return;
        // Example: with two Facebook ids, a failure at index 0 advances to index 1. A failure
        // there (size - 1) ends the Facebook list.
        if (BannerLoader.facebookIndex < BannerLoader.facebookUnitIds.size() - 1) {
            BannerLoader.facebookIndex++;
            BannerLoader.loadFacebook(BannerLoader.adMobUnitIds != null && BannerLoader.adMobUnitIds.size() > 0);
        } else {
            if (retryOnError) {
                // AdMob is tried from its current index with no fallback, so its final failure is
                // reported rather than returning to Facebook.
                BannerLoader.loadAdMob(false);
            } else if (BannerLoader.callback != null) {
                BannerLoader.callback.onAdFailed(adError.getErrorMessage());
            }
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
