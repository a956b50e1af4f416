/*
 * Fills one app-supplied container with a single standard banner by trying unit ids in order, a
 * waterfall that can cross to the other network once. loadBanner resets the static state and
 * starts with AdMob or Facebook according to the mode. The listeners created by loadAdMob and
 * loadFacebook advance the index for their network on failure and fall back to the other network
 * when allowed. They put the first successful view into the container. All fields are static, so
 * each loadBanner call restarts the one shared waterfall.
 */
package ads.banner;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

import java.util.Vector;

public class BannerLoader {

    static ViewGroup container;
    static BannerCallback callback;

    static Vector<String> facebookUnitIds = new Vector<>();
    static Vector<String> adMobUnitIds = new Vector<>();

    /**
     * Index of the unit id currently being tried on each network; the listeners advance it after a
     * failure.
     */
    static int adMobIndex = 0;
    static int facebookIndex = 0;
    /**
     * Set by the first successful load; from then on the listeners ignore failures.
     */
    static boolean loaded = false;

    private static int displayMode;

    private static void startLoading() {
        boolean admobFirst = (displayMode & 1) == 1;
        boolean facebookFirst = (displayMode & 2) == 2;

        // AdMob goes first unless only bit 2 is set: modes 0, 1 and 3 start with AdMob, and mode 2
        // starts with Facebook.
        boolean preferAdMobAd = admobFirst;

        if (!facebookFirst)
            preferAdMobAd = true;

        if (preferAdMobAd && adMobUnitIds != null && adMobUnitIds.size() > 0) {
            loadAdMob(facebookUnitIds != null && facebookUnitIds.size() > 0);
        } else if (facebookUnitIds != null && facebookUnitIds.size() > 0) {
            boolean alternative = adMobUnitIds != null && adMobUnitIds.size() > 0;
            loadFacebook(alternative);
        }
    }

    /**
     * alternative tells the listener whether Facebook may be tried after the last AdMob id fails.
     */
    static void loadAdMob(boolean alternative) {
        if (adMobIndex >= adMobUnitIds.size())
            return;

        String unitId = adMobUnitIds.get(adMobIndex);
        AdView adView = new AdView(container.getContext());
        // Uses the size stored in AdManager, which is BANNER unless it has been changed.
        adView.setAdSize(AdManager.getAdSize());
        adView.setAdUnitId(unitId);
        AdRequest adRequest = AdManager.buildAdRequest();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdMobLoadListener(alternative, adView));
    }

    static void loadFacebook(boolean alternative) {
        // When Facebook ads are skipped, control passes straight to AdMob with no further
        // fallback, or the failure is reported.
        if (AdManager.shouldSkipFacebookAds(container.getContext())) {
            if (alternative) {
                loadAdMob(false);
            } else if (callback != null) {
                callback.onAdFailed("Facebook app not installed");
            }
            return;
        }

        if (facebookIndex >= facebookUnitIds.size())
            return;

        String unitId = facebookUnitIds.get(facebookIndex);

        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(container.getContext(), unitId,
                AdSize.BANNER_HEIGHT_50);
        if (callback != null) {
            callback.onAdViewCreated(adView);
        }
        adView.setAdListener(new FacebookLoadListener(alternative, adView));
        adView.loadAd();
    }

    // mode 1 = admob
    // mode 2 = facebook
    public static void loadBanner(ViewGroup container, String[] admobUnitIds, String[] facebookUnitIds, int mode,
                                  BannerCallback callback) {
        displayMode = mode;
        // The indices and loaded are reset first, so the new run starts from the first id of each
        // list.
        adMobIndex = 0;
        facebookIndex = 0;
        loaded = false;
        try {
            BannerLoader.facebookUnitIds = new Vector<String>();
            BannerLoader.adMobUnitIds = new Vector<String>();
            for (int i = 0; i < admobUnitIds.length; ++i) {
                if (!TextUtils.isEmpty(admobUnitIds[i]))
                    BannerLoader.adMobUnitIds.add(admobUnitIds[i]);
            }
            for (int i = 0; i < facebookUnitIds.length; ++i) {
                if (!TextUtils.isEmpty(facebookUnitIds[i]))
                    BannerLoader.facebookUnitIds.add(facebookUnitIds[i]);
            }
            BannerLoader.callback = callback;
            BannerLoader.container = container;
            // The ids and the callback are stored before this check, so they are replaced even
            // when the call stops here.
            if (container == null) {
                callback.onAdFailed("BannerContainer can not null");
                return;
            }
            startLoading();
        } catch (Exception e) {
            // Any exception during setup is reported as a failure with an empty reason.
            if (callback != null) {
                callback.onAdFailed("");
            }
        }
    }
}
