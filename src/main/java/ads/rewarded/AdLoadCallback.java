/*
 * Load callback for the newer RewardedAd API; it reaches the slot through the LoadTask that
 * created it and updates the slot's loaded and loading flags.
 */
package ads.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class AdLoadCallback extends RewardedAdLoadCallback {

    final LoadTask owner;

    AdLoadCallback(LoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        owner.owner.loaded = false;
        owner.owner.loading = false;
        if (owner.owner.listener != null)
            owner.owner.listener.onLoadFailed();
    }

    @Override
    public void onRewardedAdLoaded() {
        // Success only sets the flags; no listener is called.
        owner.owner.loaded = true;
        owner.owner.loading = false;
    }
}
