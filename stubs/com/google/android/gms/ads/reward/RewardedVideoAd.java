// Stand-in for Google Mobile Ads' RewardedVideoAd (the older API): a load is answered later on the main looper,
// filled when the ad unit id is well formed; show() reports opened, started, rewarded, completed, then (posted)
// closed, and uses the ad up.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String userId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        handler.post(() -> {
            loaded = String.valueOf(adUnitId).matches("ca-app-pub-\\d+/\\d+");
            if (listener == null) return;
            if (loaded) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener == null) return;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        // Rewards at once; the real ad rewards only after the video plays.
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoCompleted();
        handler.post(() -> listener.onRewardedVideoAdClosed());
    }
}
