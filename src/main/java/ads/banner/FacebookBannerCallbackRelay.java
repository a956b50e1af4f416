/*
 * Wraps the app's callback for the Facebook-only BannerAd objects built by BannerAdManager. It
 * forwards every event but reports load and click events with placement 1, the Facebook value in
 * BannerCallback. A null delegate turns every event into a no-op.
 */
package ads.banner;

import com.facebook.ads.AdView;

final class FacebookBannerCallbackRelay implements BannerCallback {

    final BannerCallback delegate;

    FacebookBannerCallbackRelay(BannerCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded(int placement) {
        if (delegate != null) {
            delegate.onAdLoaded(1);
        }
    }

    @Override
    public void onAdFailed(String message) {
        if (delegate != null) {
            delegate.onAdFailed(message);
        }
    }

    @Override
    public void onAdViewCreated(AdView adView) {
        if (delegate != null) {
            delegate.onAdViewCreated(adView);
        }
    }

    @Override
    public void onAdClicked(int placement) {
        if (delegate != null) {
            delegate.onAdClicked(1);
        }
    }
}
