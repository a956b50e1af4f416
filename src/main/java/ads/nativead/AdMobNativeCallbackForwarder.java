/*
 * Relays AdMob loader events to the shared NativeAdManager.callback, and does nothing while that
 * callback is null.
 */
package ads.nativead;

// Forwards loader events to NativeAdManager.callback
final class AdMobNativeCallbackForwarder implements NativeAdListener2 {
    @Override
    public void onAdAction(int code) {
        // The incoming code is dropped, and 2 is sent instead, the code NativeAdManager.showAd
        // uses for AdMob.
        if (NativeAdManager.callback != null)
            NativeAdManager.callback.onAdAction(2);
    }

    @Override
    public void onAdMessage(String message) {
        if (NativeAdManager.callback != null) NativeAdManager.callback.onAdMessage(message);
    }

    @Override
    public void onAdStatus(int code) {
        if (NativeAdManager.callback != null)
            NativeAdManager.callback.onAdStatus(2);
    }
}
