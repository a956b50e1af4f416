package ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;
import java.util.Vector;

import ads.AdManager;

/**
 * Static registry of native ad loaders, one list per network, all rendering into one shared
 * container; init must run before any other call.
 */
public class NativeAdManager {
    /**
     * Facebook native ad and AdMob native ad are used together. We gonna hold them in 2
     * different vectors.
     */
    private static Vector<NativeAdLoader> admobAds = new Vector<>();
    private static Vector<NativeAdLoader> facebookAds = new Vector<>();

    // Priority:
    private static int flags;

    public static int getFlags() {
        return flags;
    }

    /**
     * True when any AdMob loader holds a loaded ad; false for an empty list.
     */
    public static boolean hasAdmobAd() {
        boolean hasAd = false;
        for (int i = 0; i < admobAds.size(); i++) {
            if (admobAds.get(i).hasAdmobAd()) {
                hasAd = true;
                break;
            }
        }

        return hasAd;
    }

    public static boolean hasFacebookAd() {
        boolean hasAd = false;
        for (int i = 0; i < facebookAds.size(); i++) {
            if (facebookAds.get(i).hasFacebookAd()) {
                hasAd = true;
                break;
            }
        }

        return hasAd;
    }

    public static boolean hasAnyAd() {
        return hasAdmobAd() || hasFacebookAd();
    }

    /**
     * Hide and empty the ad container, then call destroyAllAds().
     */
    public static void hideAds() {
        adContainer.setVisibility(View.GONE);
        adContainer.removeAllViews();

        destroyAllAds();
    }

    /**
     * Call loadAds() on every native ad loader.
     */
    public static void destroyAllAds() {
        for (int i = 0; i < admobAds.size(); i++) {
            NativeAdLoader nativeAdLoader = admobAds.get(i);
            if (nativeAdLoader != null) nativeAdLoader.loadAds();
        }

        for (int i = 0; i < facebookAds.size(); i++) {
            NativeAdLoader nativeAdLoader = facebookAds.get(i);
            if (nativeAdLoader != null) nativeAdLoader.loadAds();
        }
    }

    public static void showAdmobAd() {
        Vector<NativeAdLoader> loadedAds = new Vector<>();

        for (int i = 0; i < admobAds.size(); i++) {
            NativeAdLoader nativeAdLoader = admobAds.get(i);
            // don't consider ads which are not loaded.
            if (nativeAdLoader != null && nativeAdLoader.hasAdmobAd())
                loadedAds.add(nativeAdLoader);
        }

        if (loadedAds.size() > 0) {
            // Flag bit 4 is passed to the roll; a true result takes the first loaded loader, the
            // lowest creation index, otherwise one is drawn uniformly.
            boolean selectFirstAd = AdManager.rollRandomChance((getFlags() & 4) == 4);

            NativeAdLoader selected = selectFirstAd ? loadedAds.get(0) : loadedAds.get(new Random().nextInt(loadedAds.size()));

            // layout is empty unless setAdUnitId changed it after init.
            selected.parseConfig(layout);
            selected.renderAdmobAd();
        } else {
            Log.d(AdManager.logTag, "No admob Native ads or no fill.");
        }
    }

    public static void showFacebookAd() {
        Vector<NativeAdLoader> loadedAds = new Vector<>();

        for (int i = 0; i < facebookAds.size(); i++) {
            NativeAdLoader nativeAdLoader = facebookAds.get(i);
            // don't consider ads which are not loaded.
            if (nativeAdLoader != null && nativeAdLoader.hasFacebookAd())
                loadedAds.add(nativeAdLoader);
        }

        if (loadedAds.size() > 0) {
            boolean selectPrioAd = AdManager.rollRandomChance((getFlags() & 4) == 4);

            // The first one is the highest priority ad
            NativeAdLoader selected = selectPrioAd ? loadedAds.get(0) : loadedAds.get(new Random().nextInt(loadedAds.size()));

            selected.parseConfig(layout);
            selected.renderFacebookAd();
        } else {
            Log.d(AdManager.logTag, "No admob Native ads or no fill.");
        }
    }

    public static void showAd() {
        // Made visible even when no ad is loaded; the container then stays visible and empty.
        adContainer.setVisibility(View.VISIBLE);

        boolean admobFirst = (getFlags() & 1) == 1;
        boolean facebookFirst = (getFlags() & 2) == 2;
        // With only bit 1 set and both networks loaded, the pool is 50 twos and 25 ones, so AdMob
        // wins 2 in 3. Both bits or neither give 1 in 2.
        int admobAdChance = admobFirst ? 50 : 25;
        int audienceAdChance = facebookFirst ? 50 : 25;

        StringBuilder sb = new StringBuilder();
        // 2 -> admob, 1 -> facebook
        if (hasAdmobAd()) {
            // the chance of getting an AdMob ad is doubled when flag bit 1 is set.
            for (int admobChance = 0; admobChance < admobAdChance; admobChance++) {
                sb.append(2);
            }
        }
        if (hasFacebookAd()) {
            // the chance of getting an Audience ad is doubled when flag bit 2 is set.
            for (int audienceChance = 0; audienceChance < audienceAdChance; audienceChance++) {
                sb.append(1);
            }
        }

        // An empty pool means neither network has an ad, so nothing is rendered.
        if (sb.length() > 0) {
            // peek out which ad to load.
            String rollResultString = sb.toString();
            // The pool holds only '1' and '2', so the parse never fails and the switch covers
            // every outcome.
            int adCode = Integer.parseInt(String.valueOf(rollResultString.charAt(new Random().nextInt(rollResultString.length()))));

            switch (adCode) {
                case 2:
                    showAdmobAd();
                    break;
                case 1:
                    showFacebookAd();
                    break;
            }
        }
    }

    private static Context appContext;

    // Callback
    static NativeAdListener2 callback;
    /**
     * A container to put the native ad into.  For reusing.
     */
    private static FrameLayout adContainer;

    // set to an empty string in init
    private static String layout;

    /**
     * Set up configuration and put ad objects in the lists
     *
     * @param context App context
     */
    public static void init(Context context, String[] admobIds, String[] facebookIds, int flags, NativeAdListener2 callback) {
        // Fresh lists: loaders from an earlier init are no longer reachable through this class.
        appContext = context;
        admobAds = new Vector<>();
        facebookAds = new Vector<>();

        NativeAdManager.callback = callback;

        layout = "";

        setFlags(flags);

        // create an ad container and add it to the activity
        adContainer = new FrameLayout(appContext);
        // context must be an Activity; the cast below throws ClassCastException otherwise. The
        // container fills the content view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ((Activity) appContext).addContentView(adContainer, params);

        for (int i = 0; i < admobIds.length; i++) {
            // don't create admob ad when no actual ad config is set up
            if (TextUtils.isEmpty(admobIds[i])) continue;

            NativeAdLoader nativeAdLoader = NativeAdLoader.create(appContext, adContainer, admobIds[i], "", new AdMobNativeCallbackForwarder());

            admobAds.add(nativeAdLoader);
        }

        for (int i = 0; i < facebookIds.length; i++) {
            // Every Facebook id gets a loader, even an empty one; only AdMob ids are filtered.
            NativeAdLoader nativeAdLoader = NativeAdLoader.create(appContext, adContainer, "", facebookIds[i], new FacebookNativeCallbackForwarder());

            facebookAds.add(nativeAdLoader);
        }
    }

    public static void setAdUnitId(String id) {
        layout = id;
    }

    public static void setFlags(int value) {
        flags = value;
    }
}
