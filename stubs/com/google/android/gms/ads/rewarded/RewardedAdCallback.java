// Stand-in for Google Mobile Ads' RewardedAdCallback: every callback does nothing until overridden.
package com.google.android.gms.ads.rewarded;

public class RewardedAdCallback {
    public void onUserEarnedReward(RewardItem rewardItem) {}

    public void onRewardedAdOpened() {}

    public void onRewardedAdClosed() {}

    public void onRewardedAdFailedToShow(int errorCode) {}
}
