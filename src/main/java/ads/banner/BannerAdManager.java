/*
 * Shows one preloaded 300x250 dp ad at a time in a full-screen overlay added to the activity.
 * initialize creates one BannerAd per non-empty AdMob id and per non-empty Facebook id, which
 * starts their loads. parsePlacements must run before showAd, because the ad's top margin comes
 * from the parsed layout. showAd makes a weighted random choice between the networks that have a
 * fresh ad. showBanner or showRectangle then picks one fresh ad, displays it and marks it stale,
 * and hide removes it and refreshes stale ads. All state is static and shared across calls.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdManager;
import ads.util.DensityUtil;
import ads.nativead.LayoutConfig;

import java.util.Random;
import java.util.Vector;

public class BannerAdManager {

    private static FrameLayout container;
    private static BannerCallback callback;
    /**
     * Bit 1 doubles AdMob's weight in showAd and bit 2 doubles Facebook's. Bit 4 makes showBanner
     * and showRectangle favour the first fresh ad.
     */
    private static int displayFlags;
    private static Context context;
    private static Vector<BannerAd> admobAds = new Vector<>();
    private static Vector<BannerAd> facebookAds = new Vector<>();
    // Layout elements parsed from a '|'-separated list; element 256 gives the ad's top margin
    private static LayoutConfig placementConfig;

    public static void initialize(
            Context ctx,
            String[] admobUnitIds,
            String[] facebookUnitIds,
            int flags,
            BannerCallback callback
    ) {
        context = ctx;
        // New vectors mean that a repeated initialize replaces the earlier ad lists rather than
        // adding to them.
        admobAds = new Vector<>();
        facebookAds = new Vector<>();

        setDisplayFlags(flags);
        setCallback(callback);

        container = new FrameLayout(context);
        // The context must be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) ctx;
        activity.addContentView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ));

        for (int i = 0; i < admobUnitIds.length; ++i) {
            if (!TextUtils.isEmpty(admobUnitIds[i])) {
                // The relay reports placement 2, so every event from these AdMob-only ads is
                // tagged as AdMob.
                BannerAd bannerAd = BannerAd.create(ctx, admobUnitIds[i], "", new AdMobBannerCallbackRelay(callback));
                admobAds.add(bannerAd);
            }
        }
        for (int i = 0; i < facebookUnitIds.length; ++i) {
            if (!TextUtils.isEmpty(facebookUnitIds[i])) {
                // Facebook-only ads get the relay that reports placement 1.
                BannerAd bannerAd = BannerAd.create(ctx, "", facebookUnitIds[i], new FacebookBannerCallbackRelay(callback));
                facebookAds.add(bannerAd);
            }
        }
    }

    /**
     * Checks only the AdMob ads and returns true as soon as one of them is fresh.
     */
    public static boolean hasReadyBanner() {
        for (int i = 0; i < admobAds.size(); ++i) {
            if (admobAds.get(i).isFresh())
                return true;
        }
        return false;
    }

    public static boolean hasReadyAd() {
        return hasReadyRectangle() || hasReadyBanner();
    }

    /**
     * Checks only the Facebook ads.
     */
    public static boolean hasReadyRectangle() {
        for (int i = 0; i < facebookAds.size(); ++i) {
            if (facebookAds.get(i).isFresh())
                return true;
        }
        return false;
    }

    public static void hide() {
        container.setVisibility(View.GONE);
        container.removeAllViews();
        // Reloading right after hiding refreshes the ad that was just shown, since it was marked
        // stale when displayed.
        reloadAds();
    }

    public static void reloadAds() {
        for (int i = 0; i < admobAds.size(); ++i) {
            BannerAd bannerAd = admobAds.get(i);
            if (bannerAd != null && !bannerAd.isFresh()) {
                Log.d(AdManager.logTag, "Load new admob banner");
                bannerAd.refresh();
            }
        }
        for (int i = 0; i < facebookAds.size(); ++i) {
            BannerAd bannerAd = facebookAds.get(i);
            if (bannerAd != null && !bannerAd.isFresh()) {
                bannerAd.refresh();
            }
        }
    }

    /**
     * Chooses only among fresh AdMob ads and logs when there are none.
     */
    public static void showBanner() {
        Vector<BannerAd> candidates = new Vector<>();

        for (int i = 0; i < admobAds.size(); ++i) {
            BannerAd bannerAd = admobAds.get(i);
            if (bannerAd != null && bannerAd.isFresh()) {
                candidates.add(bannerAd);
            }
        }

        if (candidates.size() > 0) {
            boolean preferFirstAd = (getDisplayFlags() & 4) == 4;

            // With bit 4 set, the first candidate is kept 80% of the time; otherwise a uniform
            // pick is made over all candidates. For example, with three candidates the first is
            // shown with probability 0.8 + 0.2 × 1/3 ≈ 0.87. Without bit 4 the pick is always
            // uniform.
            boolean chooseFirstAd = AdManager.rollRandomChance(preferFirstAd);
            BannerAd bannerAd = candidates.get(0);
            if (!chooseFirstAd) {
                bannerAd = candidates.get(new Random().nextInt(candidates.size()));
            }

            View adView = bannerAd.getView();
            addViewToContainer(adView);
            // Marking the ad stale takes it out of the ready set, so it is not picked again and
            // the next reloadAds fetches a replacement.
            bannerAd.markStale();
        } else {
            Log.d(AdManager.logTag, "No admob Rectangle banner ads or no fill.");
        }
    }

    public static void showAd() {

        // Nothing is shown, and the container is left as it was, until parsePlacements has run.
        if (placementConfig == null)
            return;

        // The container becomes visible even when no ad is ready and the draw below is skipped.
        container.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        boolean adMobFirst = (getDisplayFlags() & 1) == 1;
        boolean facebookFirst = (getDisplayFlags() & 2) == 2;

        if (hasReadyBanner()) {
            // Each network with a ready ad adds 25 digits, or 50 when its display bit is set, and
            // one digit is then drawn at random. For example, when both are ready and only bit 1
            // is set, there are 50 '2's and 25 '1's, so AdMob is shown with chance 50/75 = 2/3 and
            // Facebook with 1/3.
            int n = adMobFirst ? 50 : 25;
            for (int i = 0; i < n; ++i)
                sb.append("2");
        }

        if (hasReadyRectangle()) {
            int n = facebookFirst ? 50 : 25;
            for (int i = 0; i < n; ++i)
                sb.append("1");
        }

        String temp;
        // The string is empty when neither network has a fresh ad, so nothing is shown.
        if (sb.length() > 0) {
            temp = sb.toString();
            int n = Integer.parseInt(String.valueOf(temp.charAt(new Random().nextInt(temp.length()))));
            switch (n) {
                case 1:
                    showRectangle();
                    break;
                case 2:
                    showBanner();
                    break;
            }
        }
    }

    /**
     * Same selection as showBanner, applied to the Facebook ads.
     */
    public static void showRectangle() {

        Vector<BannerAd> candidates = new Vector<>();

        for (int i = 0; i < facebookAds.size(); ++i) {
            BannerAd bannerAd = facebookAds.get(i);
            if (bannerAd != null && bannerAd.isFresh()) {
                candidates.add(bannerAd);
            }
        }

        if (candidates.size() > 0) {
            boolean preferFirstAd = (getDisplayFlags() & 4) == 4;

            boolean chooseFirstAd = AdManager.rollRandomChance(preferFirstAd);
            BannerAd bannerAd = candidates.get(0);
            if (!chooseFirstAd) {
                bannerAd = candidates.get(new Random().nextInt(candidates.size()));
            }

            View adView = bannerAd.getView();
            addViewToContainer(adView);
            bannerAd.markStale();
        } else {
            Log.d(AdManager.logTag, "No admob Rectangle banner ads or no fill.");
        }
    }

    private static void addViewToContainer(View view) {
        // Only one ad is shown at a time, so any previous one is removed first.
        container.removeAllViews();
        LayoutConfig.Element element = placementConfig.findElement(256);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DensityUtil.dpToPx(300.0), DensityUtil.dpToPx(250.0));
        params.topMargin = element.y;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(view, params);
    }

    /**
     * Input is records separated by '|'. Each record has at least seven comma-separated integers
     * (type, x, y, width, height, color, textSize) and an optional eighth field for the font name.
     * For example, "256,0,120,300,250,0,0" gives type 256 with y 120. Empty records, such as one
     * after a trailing '|', are skipped. Fewer than seven fields throw
     * ArrayIndexOutOfBoundsException, and non-numeric fields throw NumberFormatException.
     */
    public static void parsePlacements(String data) {
        // Each call replaces the previous layout configuration entirely.
        placementConfig = new LayoutConfig();
        placementConfig.clear();
        String[] elements = data.split("\\|");
        for (int i = 0; i < elements.length; ++i) {
            if (!TextUtils.isEmpty(elements[i])) {
                String[] params = elements[i].split(",");
                LayoutConfig.Element element = new LayoutConfig.Element();
                element.type = Integer.parseInt(params[0]);
                element.x = Integer.parseInt(params[1]);
                element.y = Integer.parseInt(params[2]);
                element.width = Integer.parseInt(params[3]);
                element.height = Integer.parseInt(params[4]);
                element.color = Integer.parseInt(params[5]);
                element.textSize = Integer.parseInt(params[6]);
                if (params.length >= 8)
                    element.fontName = params[7];
                placementConfig.addElement(element);
            }
        }
    }

    public static void setCallback(BannerCallback cb) {
        callback = cb;
    }

    public static int getDisplayFlags() {
        return displayFlags;
    }

    public static void setDisplayFlags(int displayFlags) {
        BannerAdManager.displayFlags = displayFlags;
    }
}
