/*
 * Runnable posted by RewardedSlot.requestLoad that starts one load on whichever API the slot uses,
 * skipping it while a load is running or an ad is ready.
 */
package ads.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.AdManager;

class LoadTask implements Runnable {

    final RewardedSlot owner;

    LoadTask(RewardedSlot owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.legacyAd != null) {
            // The legacy branch checks the SDK's isLoaded rather than the loaded flag.
            if (!(owner.legacyAd.isLoaded() || owner.loading)) {
                owner.loading = true;
                owner.legacyAd.setUserId(owner.placementId);
                owner.legacyAd.loadAd(owner.placementId, AdManager.buildAdRequest());
            }
        } else if (owner.rewardedAd != null) {
            if (!(owner.loaded || owner.loading)) {
                owner.loading = true;
                // Each load builds a new RewardedAd; the callback gets this task and reaches the
                // slot through it.
                owner.rewardedAd = new RewardedAd(owner.context, owner.placementId);
                owner.rewardedAd.loadAd(AdManager.buildAdRequest(), new AdLoadCallback(this));
            }
        }
    }
}
