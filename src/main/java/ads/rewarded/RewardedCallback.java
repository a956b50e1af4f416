/*
 * Show-time callback for the newer RewardedAd API: it forwards an earned reward to the slot's
 * listener and, on close, resets the slot and queues a fresh load.
 */
package ads.rewarded;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

class RewardedCallback extends RewardedAdCallback {

    final RewardedSlot owner;

    RewardedCallback(RewardedSlot owner) {
        this.owner = owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        super.onUserEarnedReward(rewardItem);
        if (owner.listener != null)
            owner.listener.onRewarded();
    }

    @Override
    public void onRewardedAdClosed() {
        // Clearing both flags lets the queued LoadTask pass its check and build a new RewardedAd.
        owner.loaded = false;
        owner.loading = false;
        owner.requestLoad();
    }

    @Override
    public void onRewardedAdFailedToShow(int errorCode) {}

    @Override
    public void onRewardedAdOpened() {

    }
}
