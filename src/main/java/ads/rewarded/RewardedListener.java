/*
 * Events a rewarded slot reports: reward earned, video started, load failed.
 */
package ads.rewarded;

public interface RewardedListener {
    void onRewarded();
    void onVideoStarted();
    void onLoadFailed();
}
