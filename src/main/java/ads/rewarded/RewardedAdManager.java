/*
 * A static registry of RewardedSlot objects that picks a ready rewarded ad and shows it. init
 * records the context, checks whether the newer RewardedAd class exists, stores the app listener
 * and mode, then builds one slot per non-empty id. Slots report back through bridge listeners that
 * forward to the stored listener. Mode bits steer the choice: values 1 and 2 weight the draw in
 * showRandomAd, and value 4 makes showAdmobVideo take the first ready slot instead of a random
 * one.
 */
package ads.rewarded;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ads.AdManager;

import java.util.Random;
import java.util.Vector;

public class RewardedAdManager {

    /**
     * init replaces this wholesale; the static block only keeps it non-null before init runs.
     */
    private static Vector<RewardedSlot> slots;
    private static Context context;
    /**
     * This must be set before any slot is created, since RewardedSlot.load reads it to choose an
     * API.
     */
    private static boolean rewardedApiPresent;
    private static int mode;
    static RewardedListener listener;

    static {
        slots = new Vector<>();
    }

    public static int getMode() {
        return mode;
    }

    public static boolean isFallbackEnabled() {
        return false;
    }

    /**
     * isAvailable may queue a load on each unloaded slot it visits, so this check has side
     * effects; it stops at the first ready slot.
     */
    public static boolean hasLoadedSlot() {
        boolean has = false;
        for (int i = 0; i < slots.size(); i++) {
            RewardedSlot slot = slots.get(i);
            if (slot != null && slot.isAvailable()) {
                has = true;
                break;
            }
        }
        return has;
    }

    public static boolean hasAnyAd() {
        return hasLoadedSlot() || isFallbackEnabled();
    }

    public static boolean isRewardedApiPresent() {
        return rewardedApiPresent;
    }

    public static void preloadUnity() {
    }

    public static void showUnity() {
    }

    public static void showAdmobVideo() {
        Vector<RewardedSlot> available = new Vector<>();
        for (int i = 0; i < slots.size(); i++) {
            RewardedSlot slot = slots.get(i);
            if (slot != null && slot.isAvailable()) {
                available.add(slot);
            }
        }
        if (available.size() > 0) {
            // Mode value 4 takes the first ready slot in insertion order; otherwise each ready
            // slot has an equal chance, so three ready slots give one third each.
            boolean ascendingOrder = (getMode() & 4) == 4;
            RewardedSlot slot = available.get(0);
            if (!ascendingOrder) {
                Random random = new Random();
                int index = random.nextInt(available.size());
                slot = available.get(index);
            }
            slot.show();
            // The next load is queued right after showing; LoadTask skips it while the slot still
            // counts as loaded or loading.
            slot.requestLoad();
        } else {
            Log.d(AdManager.logTag, "No admob video ads or no fill.");
        }
    }

    public static void showRandomAd() {
        boolean admobFirst = (getMode() & 1) == 1;
        boolean unityFirst = (getMode() & 2) == 2;
        // weighted draw: each digit is one ticket for its source
        StringBuilder sb = new StringBuilder();
        if (hasLoadedSlot()) {
            // Example: with both sources present and mode 1 there are 50 '2' tickets and 25 '1'
            // tickets, so AdMob wins 50 draws in 75, two thirds.
            int count = admobFirst ? 50 : 25;
            for (int i = 0; i < count; i++) {
                sb.append("2");
            }
        }
        if (isFallbackEnabled()) {
            int count = unityFirst ? 50 : 25;
            for (int i = 0; i < count; i++) {
                sb.append("1");
            }
        }
        // No tickets means nothing is ready, and nothing is shown.
        if (sb.length() > 0) {
            String s = sb.toString();
            Random random = new Random();
            int r = random.nextInt(s.length());
            int network = Integer.parseInt(String.valueOf(s.charAt(r)));
            switch (network) {
                case 1:
                    showUnity();
                    break;
                case 2:
                    showAdmobVideo();
                    break;
            }
        }
    }

    public static void setMode(int mode) {
        RewardedAdManager.mode = mode;
    }

    public static void init(Context ctx, String[] placementIds, String[] unitIds, int mode, RewardedListener listener) {
        context = ctx;
        try {
            // Probing for the class by name decides, before any slot exists, whether slots use
            // RewardedAd or the legacy RewardedVideoAd.
            Class.forName("com.google.android.gms.ads.rewarded.RewardedAd");
            rewardedApiPresent = true;
        } catch (ClassNotFoundException e) {
            rewardedApiPresent = false;
        }
        // Slots from an earlier init are dropped from the registry here without being stopped.
        slots = new Vector<>();
        RewardedAdManager.listener = listener;
        RewardedAdManager.setMode(mode);
        for (int i = 0; i < placementIds.length; i++) {
            if (TextUtils.isEmpty(placementIds[i]))
                continue;
            // The id becomes the slot's placement id, and create starts the slot's first load at
            // once.
            RewardedSlot slot = RewardedSlot.create(context, placementIds[i], "", new FirstListenerBridge());
            slots.add(slot);
        }
        for (int i = 0; i < unitIds.length; i++) {
            if (TextUtils.isEmpty(unitIds[i]))
                continue;
            RewardedSlot slot = RewardedSlot.create(context, "", unitIds[i], new SecondListenerBridge());
            slots.add(slot);
        }
    }
}
