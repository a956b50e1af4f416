// Stand-in for Google Mobile Ads' InterstitialAd: loads are answered later on the main looper, filled when the
// ad unit id is well formed; show() on a loaded ad reports opened, then (posted) closed, and uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = String.valueOf(adUnitId).matches("ca-app-pub-\\d+/\\d+");
            if (listener == null) return;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onAdOpened();
        // Closes on the next looper turn, unlike the real ad, which awaits dismissal.
        handler.post(() -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}
