/*
 * Stores each unified native ad that AdMob delivers on the owning NativeAdLoader, without touching
 * loading or notifying any listener.
 */
package ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class UnifiedNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final NativeAdLoader owner;

    UnifiedNativeAdListener(NativeAdLoader loader) {
        owner = loader;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        owner.admobAd = ad;
    }
}
