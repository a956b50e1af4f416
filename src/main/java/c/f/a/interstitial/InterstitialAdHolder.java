package c.f.a.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.InterstitialAd;

import ads.AdManager;

/**
 * A simple interstitial ad holder.
 * It loads an interstitial ad from AdMob and/or Facebook, depending on which ids are set.
 * "loaded" is set true when the ad is loaded and false when the ad is closed.
 */
public class InterstitialAdHolder {
    private InterstitialAd admobAd;

    // facebook full ad
    com.facebook.ads.InterstitialAd facebookAd;

    private String facebookPlacementId;

    /**
     * Index of this holder in its list; stored only.
     */
    private int priority;

    /**
     * AdMob ad unit id for this interstitial ad holder
     */
    private String admobUnitId;

    private Context context;

    /**
     * Whether the ad has done loading
     */
    boolean loaded;

    public InterstitialAdHolder(Context context) {
        this.context = context;
        loaded = false;
    }

    public String getFacebookPlacementId() {
        return facebookPlacementId;
    }

    public void loadAds() {
        // Each non-empty id starts its own load, so a holder given both ids requests both
        // networks.
        if (!TextUtils.isEmpty(getAdUnitId())) {
            admobAd = new InterstitialAd(context);
            admobAd.setAdUnitId(this.getAdUnitId());
            admobAd.loadAd(AdManager.buildAdRequest());
            admobAd.setAdListener(new AdMobInterstitialListener(this));
        }

        if (!TextUtils.isEmpty(getFacebookPlacementId())) {
            facebookAd = new com.facebook.ads.InterstitialAd(context, getFacebookPlacementId());
            facebookAd.setAdListener(new FacebookInterstitialListener(this));
            facebookAd.loadAd();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasLoadedAd() {
        // When an AdMob ad object exists its state alone decides; the Facebook ad is consulted
        // only if admobAd is null.
        return admobAd != null ? admobAd.isLoaded() : (facebookAd != null && facebookAd.isAdLoaded());
    }

    public void reloadAdMob() {
        // Requires admobAd non-null; loaded drops to false only when a new request is actually
        // sent.
        if (!admobAd.isLoaded()) {
            loaded = false;
            admobAd.loadAd(AdManager.buildAdRequest());
        }
    }

    public void reloadIfNotLoaded() {
        // Null-guarded form of reloadAdMob, a no-op for Facebook-only holders.
        if (admobAd != null && !admobAd.isLoaded()) {
            reloadAdMob();
        }
    }

    public void show() {
        // AdMob takes precedence: an unloaded AdMob ad triggers a reload and nothing is shown,
        // even if a Facebook ad is ready.
        if (admobAd != null) {
            if (admobAd.isLoaded()) {
                admobAd.show();
            } else {
                reloadAdMob();
            }
        } else if (facebookAd != null && facebookAd.isAdLoaded()) {
            facebookAd.show();
        }
    }

    public void setFacebookPlacementId(String facebookPlacementId) {
        this.facebookPlacementId = facebookPlacementId;
    }

    public static InterstitialAdHolder create(Context context, String admobUnitId, String facebookPlacementId, int priority) {
        InterstitialAdHolder holder = new InterstitialAdHolder(context);
        holder.setAdUnitId(admobUnitId);
        holder.setFacebookPlacementId(facebookPlacementId);
        holder.setPriority(priority);
        // Loading starts as soon as the holder is built.
        holder.loadAds();

        return holder;
    }

    public String getAdUnitId() {
        return admobUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.admobUnitId = adUnitId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
