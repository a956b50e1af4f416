/*
 * Turns AdMob load, failure and click events for one NativeAdLoader into calls on that loader's
 * listener. The loading flag is cleared whenever a load ends, whether it succeeds or fails.
 */
package ads.nativead;

import com.google.android.gms.ads.AdListener;

import ads.AdManager;

class AdMobNativeListener extends AdListener {
    final NativeAdLoader owner;

    AdMobNativeListener(NativeAdLoader loader) {
        owner = loader;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (owner.listener != null) {
            owner.listener.onAdMessage(AdManager.describeErrorCode(errorCode));
        }

        owner.loading = false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // The loading flag is cleared before the listener is told, so it already reads false when
        // onAdAction(2) runs.
        owner.loading = false;

        if (owner.listener != null) {
            // notify parent that the native ad is loaded
            owner.listener.onAdAction(2);
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (owner.listener != null) owner.listener.onAdStatus(2);
    }
}
