/*
 * One banner slot that owns an AdMob medium-rectangle view, a Facebook 250-dp-high view, or both,
 * depending on which ids are non-empty when load runs. The network listeners set loaded and
 * loadTime on this object, and isFresh treats a load as usable for 30 minutes. refresh reloads any
 * view whose ad is not fresh. BannerAdManager builds each instance through create, shows getView
 * once it is fresh, and then calls markStale so the next reload pass fetches a new ad.
 */
package ads.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

public class BannerAd {

    private Context context;

    private AdView adMobView;
    private com.facebook.ads.AdView facebookView;

    private String adMobUnitId;
    private String facebookPlacementId;
    /**
     * Package-private so AdMobBannerListener and FacebookBannerListener can update it directly.
     */
    boolean loaded;
    long loadTime;
    BannerCallback callback;

    public BannerAd(Context context) {
        this.context = context;
    }

    public void load() {
        loadTime = System.currentTimeMillis();
        // Clearing loaded keeps isFresh false until a listener reports a new load.
        loaded = false;
        if (!TextUtils.isEmpty(adMobUnitId)) {
            adMobView = new AdView(context);
            adMobView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adMobView.setAdUnitId(adMobUnitId);
            AdRequest adRequest = AdManager.buildAdRequest();
            adMobView.loadAd(adRequest);
            adMobView.setAdListener(new AdMobBannerListener(this));
        }

        if (!TextUtils.isEmpty(facebookPlacementId)) {
            facebookView = new com.facebook.ads.AdView(context,
                    facebookPlacementId, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            // The callback receives the Facebook view before its listener is set and its load
            // starts.
            if (callback != null) {
                callback.onAdViewCreated(facebookView);
            }
            facebookView.setAdListener(new FacebookBannerListener(this));
            facebookView.loadAd();
        }

        refresh();
    }

    public boolean isFresh() {
        // 30 * 60000 ms = 1,800,000 ms, so an ad is fresh for 30 minutes after the last successful
        // load.
        return loaded && (System.currentTimeMillis() - loadTime < 30 * 60000);
    }

    public void refresh() {
        try {
            // Both views share one loaded flag and one timestamp, so a fresh load from either
            // network counts for both.
            if (adMobView != null && !isFresh()) {
                adMobView.loadAd(AdManager.buildAdRequest());
            }
            if (facebookView != null && !isFresh()) {
                facebookView.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after the view is shown, so the next refresh fetches a new ad instead of reusing the
     * one on screen.
     */
    public void markStale() {
        loaded = false;
    }

    public static BannerAd create(Context context, String admobUnitId, String facebookPlacementId,
                                  final BannerCallback callback) {
        BannerAd bannerAd = new BannerAd(context);
        bannerAd.setAdMobUnitId(admobUnitId);
        bannerAd.setFacebookPlacementId(facebookPlacementId);
        // The callback must be set before load, because load hands the Facebook view to it.
        bannerAd.setCallback(callback);
        bannerAd.load();
        return bannerAd;
    }

    public View getView() {
        // The AdMob view is returned when both views exist; null is returned if load created
        // neither.
        if (adMobView != null)
            return adMobView;
        if (facebookView != null)
            return facebookView;
        return null;
    }

    public void setCallback(BannerCallback callback) {
        this.callback = callback;
    }

    public void setAdMobUnitId(String adMobUnitId) {
        this.adMobUnitId = adMobUnitId;
    }

    public void setFacebookPlacementId(String facebookPlacementId) {
        this.facebookPlacementId = facebookPlacementId;
    }
}
