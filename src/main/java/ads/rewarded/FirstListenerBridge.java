/*
 * Forwards each rewarded event to the static RewardedAdManager.listener, read when the event
 * fires, so a later init's listener is used; nothing happens while it is null.
 */
package ads.rewarded;

final class FirstListenerBridge implements RewardedListener {

    @Override
    public void onRewarded() {
        if (RewardedAdManager.listener != null)
            RewardedAdManager.listener.onRewarded();
    }

    @Override
    public void onVideoStarted() {
        if (RewardedAdManager.listener != null)
            RewardedAdManager.listener.onVideoStarted();
    }

    @Override
    public void onLoadFailed() {
        if (RewardedAdManager.listener != null)
            RewardedAdManager.listener.onLoadFailed();
    }
}
