// Stand-in for Google Mobile Ads' reward.RewardItem: the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

/**
 * Carries no type or amount, unlike the real one.
 */
public class RewardItem {
}
