// Stand-in for Google Mobile Ads' RewardedAd: a load is answered later on the main looper, filled when the
// ad unit id is well formed; show() on a loaded ad reports opened and the reward, then (posted) closed,
// and uses the ad up.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        handler.post(() -> {
            loaded = String.valueOf(adUnitId).matches("ca-app-pub-\\d+/\\d+");
            if (callback == null) return;
            if (loaded) callback.onRewardedAdLoaded();
            else callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) return;
        loaded = false;
        if (callback == null) return;
        callback.onRewardedAdOpened();
        // Rewards at once; the real ad rewards only after the user watches.
        callback.onUserEarnedReward(new RewardItem());
        handler.post(callback::onRewardedAdClosed);
    }
}
