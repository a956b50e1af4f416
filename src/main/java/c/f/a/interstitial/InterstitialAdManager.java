package c.f.a.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Random;
import java.util.Vector;

import ads.AdManager;

/**
 * This supports AdMob full ads and Facebook full ads.
 * How to load and show interstitial ads are shown and described below.
 *
 * Load Ad: Create InterstitialAdHolder objects and hold all of them in a vector.
 * Show Ad: Pick AdMob or Facebook at random, weighted by the flags, among networks with a loaded ad.
 */
public class InterstitialAdManager {
    private static Context appContext;

    /**
     * Holders for the AdMob and Facebook ad units.
     */
    private static Vector<InterstitialAdHolder> admobAds = new Vector<>();
    private static Vector<InterstitialAdHolder> facebookAds = new Vector<>();

    /**
     * Set up configuration and put ad objects in the lists
     * @param context App context
     */
    public static void init(Context context, String[] admobIds, String[] facebookIds, int flags) {
        appContext = context;
        admobAds = new Vector<>();
        facebookAds = new Vector<>();

        setFlags(flags);

        for (int i = 0; i < admobIds.length; i++) {
            // don't create admob ad when no actual ad config is set up
            if (TextUtils.isEmpty(admobIds[i])) continue;

            // The holder gets its index in admobIds as priority, so skipped empty ids leave gaps;
            // the Facebook id is blank, so the holder serves AdMob only.
            InterstitialAdHolder holder = InterstitialAdHolder.create(appContext, admobIds[i], "", i);
            admobAds.add(holder);
        }

        for (int i = 0; i < facebookIds.length; i++) {
            // don't create facebook ad when no actual ad config is set up
            if (TextUtils.isEmpty(facebookIds[i])) continue;

            // A blank AdMob id leaves admobAd null, so show() uses the Facebook branch.
            InterstitialAdHolder holder = InterstitialAdHolder.create(appContext, "", facebookIds[i], i);

            facebookAds.add(holder);
        }
    }

    /**
     * Check if there are any AdMob full ad loaded
     * @return True if any AdMob is loaded
     */
    public static boolean isAdmobLoaded() {
        boolean loaded = false;

        // Checks the cached loaded flag, not the SDK state; false for an empty list.
        for (int i = 0; i < admobAds.size(); i++) {
            InterstitialAdHolder holder = admobAds.get(i);
            if (holder != null && holder.isLoaded()) {
                loaded = true;
                break;
            }
        }

        return loaded;
    }

    /**
     * Check if there are any Facebook full ad loaded
     * @return True if any Facebook is loaded
     */
    public static boolean isFacebookLoaded() {
        boolean loaded = false;

        for (int i = 0; i < facebookAds.size(); i++) {
            InterstitialAdHolder holder = facebookAds.get(i);
            if (holder != null && holder.isLoaded()) {
                loaded = true;
                break;
            }
        }

        return loaded;
    }

    /**
     * Check if any ad is loaded.
     * @return True if any ad is loaded
     */
    public static boolean isAnyLoaded() {
        return isAdmobLoaded() || isFacebookLoaded();
    }

    /**
     * Reload every AdMob holder that has no loaded ad.
     */
    public static void loadAdmobAds() {
        for (int i = 0; i < admobAds.size(); i++) {
            InterstitialAdHolder holder = admobAds.get(i);
            // Uses live SDK state via hasLoadedAd, unlike the isLoaded checks used when showing.
            if (holder != null && !holder.hasLoadedAd()) {
                holder.reloadAdMob();
            }
        }
    }

    public static void showAdmob() {
        Vector<InterstitialAdHolder> loadedAds = new Vector<>();

        for (int i = 0; i < admobAds.size(); i++) {
            InterstitialAdHolder holder = admobAds.get(i);
            // don't consider ads which are not loaded.
            if(holder != null && holder.isLoaded()) loadedAds.add(holder);
        }

        if (loadedAds.size() > 0) {
            // Flag bit 4 is passed to the roll; a true result takes the first loaded holder, the
            // lowest id index, otherwise one is picked uniformly.
            boolean chooseHigherPrioAd = AdManager.rollRandomChance((getFlags() & 4) == 4);

            // Select higher priority ad when it's given or peek choose any one ad from the all loaded ads.
            InterstitialAdHolder selected = chooseHigherPrioAd ? loadedAds.get(0) : loadedAds.get(new Random().nextInt(loadedAds.size()));

            selected.show();

            // reload ad after showing ad when not loaded
            selected.reloadIfNotLoaded();
        } else {
            Log.d(AdManager.logTag, "No admob full ads or no fill.");
        }
    }

    public static void showFacebook() {
        Vector<InterstitialAdHolder> loadedAds = new Vector<>();

        for (int i = 0; i < facebookAds.size(); i++) {
            InterstitialAdHolder holder = facebookAds.get(i);
            // don't consider ads which are not loaded.
            if(holder != null && holder.isLoaded()) loadedAds.add(holder);
        }

        if (loadedAds.size() > 0) {
            boolean chooseHigherPrioAd = AdManager.rollRandomChance((getFlags() & 4) == 4);

            // Select higher priority ad when it's given or peek choose any one ad from the all loaded ads.
            InterstitialAdHolder selected = chooseHigherPrioAd ? loadedAds.get(0) : loadedAds.get(new Random().nextInt(loadedAds.size()));

            // No reload follows here; the Facebook listener starts the next load when the ad is
            // dismissed.
            selected.show();
        } else {
            Log.d(AdManager.logTag, "No facebook full ads or no fill.");
        }
    }

    public static void showAd() {
        boolean admobFirst = (getFlags() & 1) == 1;
        boolean facebookFirst = (getFlags() & 2) == 2;
        // With only bit 1 set and both networks loaded, the pool is 50 twos then 25 ones: AdMob 2
        // in 3, Facebook 1 in 3. Both bits or neither give even odds; a single loaded network
        // always wins.
        int admobAdChance = admobFirst ? 50 : 25;
        int audienceAdChance = facebookFirst ? 50 : 25;

        StringBuilder sb = new StringBuilder();
        // 2 -> admob, 1 -> facebook
        if (isAdmobLoaded()) {
            // the chance of getting an AdMob ad is doubled when flag bit 1 is set.
            for (int admobChance = 0; admobChance < admobAdChance; admobChance++) {
                sb.append(2);
            }
        }
        if (isFacebookLoaded()) {
            // the chance of getting an Audience ad is doubled when flag bit 2 is set.
            for (int audienceChance = 0; audienceChance < audienceAdChance; audienceChance++) {
                sb.append(1);
            }
        }

        // An empty pool means nothing is loaded, so nothing is shown.
        if (sb.length() > 0) {
            // peek out which ad to load.
            String rollResultString = sb.toString();
            // The pool holds only '1' and '2', so the parse cannot fail and the switch covers
            // every draw.
            int adCode = Integer.parseInt(String.valueOf(rollResultString.charAt(new Random().nextInt(rollResultString.length()))));

            switch (adCode) {
                case 2:
                    showAdmob();
                    break;
                case 1:
                    showFacebook();
                    break;
            }
        }
    }

    /**
     * Bit flags that weight the ad selection.
     */
    private static int flags;

    /**
     * Getter of {@link #flags}
     */
    public static int getFlags() {
        return flags;
    }

    /**
     * Setter of {@link #flags}
     * @param flags the new flags
     */
    public static void setFlags(int flags) {
        InterstitialAdManager.flags = flags;
    }
}
