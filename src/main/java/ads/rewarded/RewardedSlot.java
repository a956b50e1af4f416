/*
 * One rewarded ad placement that loads through either the newer RewardedAd API or the legacy
 * RewardedVideoAd; load picks the API from RewardedAdManager.isRewardedApiPresent. Loads are
 * queued as LoadTask runnables on a shared Handler. The callback classes update loading and
 * loaded, which tryLoad, show and isAvailable read. When no AdMob ad is ready, show and
 * isAvailable fall back to the Unity "rewardedVideo" placement.
 */
package ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.ads.UnityAds;

public class RewardedSlot {

    Context context;
    RewardedVideoAd legacyAd;
    RewardedAd rewardedAd;
    boolean loading;
    boolean loaded = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * that thread must have one, and every LoadTask runs on it.
     */
    private static Handler handler = new Handler();
    String placementId;
    RewardedListener listener;

    public RewardedSlot(Context context) {
        this.context = context;
    }

    /**
     * Returns the loaded flag as it is now; a requested load only runs later on the handler, so an
     * unloaded slot still returns false on this call.
     */
    private boolean tryLoad() {
        if (!loaded)
            requestLoad();
        return loaded;
    }

    private boolean isUnityReady() {
        return UnityAds.isReady("rewardedVideo");
    }

    public void requestLoad() {
        // A slot without a placement id never loads.
        if (TextUtils.isEmpty(placementId)) return;
        handler.post(new LoadTask(this));
    }

    public void show() {
        if (tryLoad()) {
            if (legacyAd != null && legacyAd.isLoaded()) {
                legacyAd.show();
                requestLoad();
            } else if (rewardedAd != null && rewardedAd.isLoaded()) {
                // show needs the context to be an Activity, or this cast throws
                // ClassCastException.
                rewardedAd.show((Activity)context, new RewardedCallback(this));
                requestLoad();
            }
        } else if (isUnityReady()) {
            UnityAds.show((Activity)context, "rewardedVideo");
        }
    }

    public void load() {
        if (TextUtils.isEmpty(placementId)) return;
        if (RewardedAdManager.isRewardedApiPresent()) {
            rewardedAd = new RewardedAd(context, placementId);
        } else {
            legacyAd = MobileAds.getRewardedVideoAdInstance(context);
            legacyAd.setRewardedVideoAdListener(new LegacyRewardedListener(this));
        }
        // The flag starts false so the first queued LoadTask is not skipped.
        loaded = false;
        requestLoad();
    }

    public static RewardedSlot create(Context context, String admobUnitId, String adUnitId, RewardedListener listener) {
        RewardedSlot slot = new RewardedSlot(context);
        slot.setPlacementId(admobUnitId);
        slot.setListener(listener);
        slot.load();
        return slot;
    }

    public void setPlacementId(String unitId) {
        this.placementId = unitId;
    }

    public void setListener(RewardedListener listener) {
        this.listener = listener;
    }

    public boolean isAvailable() {
        return tryLoad() || isUnityReady();
    }
}
