/*
 * Listener for the legacy RewardedVideoAd API. It keeps a RewardedSlot's loaded and loading flags
 * in step with SDK events and forwards reward, video start and load failure to the slot's
 * listener.
 */
package ads.rewarded;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class LegacyRewardedListener implements RewardedVideoAdListener {

    final RewardedSlot owner;

    LegacyRewardedListener(RewardedSlot owner) {
        this.owner = owner;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (owner.listener != null)
            owner.listener.onRewarded();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // After a close, loaded takes the SDK's own state and another load is queued; LoadTask
        // skips that load while the ad still reports loaded.
        owner.loaded = owner.legacyAd.isLoaded();
        owner.requestLoad();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        owner.loaded = false;
        owner.loading = false;
        if (owner.listener != null)
            owner.listener.onLoadFailed();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        owner.loaded = true;
        owner.loading = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Opening clears loading so a queued LoadTask is not blocked by it.
        owner.loading = false;
    }

    @Override
    public void onRewardedVideoStarted() {
        if (owner.listener != null)
            owner.listener.onVideoStarted();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
