// Stand-in for Google Mobile Ads' rewarded.RewardItem: the reward handed to onUserEarnedReward.
package com.google.android.gms.ads.rewarded;

/**
 * Carries no type or amount, unlike the real one.
 */
public class RewardItem {
}
