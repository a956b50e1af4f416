/*
 * Shows how an app uses the library end to end, printing what each callback hears instead of
 * asserting. Setup registers the app and a test device, then starts the banner loader, the banner
 * overlay, interstitials, native ads and rewarded ads. One idle answers all the posted loads, the
 * show calls run, and a second idle delivers the closes and reloads that follow.
 */
package ads.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;
import ads.banner.BannerAdManager;
import ads.banner.BannerCallback;
import ads.banner.BannerLoader;
import ads.nativead.NativeAdListener2;
import ads.nativead.NativeAdManager;
import ads.rewarded.RewardedAdManager;
import ads.rewarded.RewardedListener;
import c.f.a.interstitial.InterstitialAdManager;

// How an app calls the library: run with `mvn -B test -Dtest=Example`.
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Each callback prints with a name, so output from the banner loader and from the overlay can
     * be told apart.
     */
    static BannerCallback banner(String name) {
        return new BannerCallback() {
            public void onAdLoaded(int placement) { System.out.println(name + ": loaded, placement " + placement); }
            public void onAdViewCreated(com.facebook.ads.AdView adView) { System.out.println(name + ": Facebook view created"); }
            public void onAdClicked(int placement) { System.out.println(name + ": clicked, placement " + placement); }
            public void onAdFailed(String reason) { System.out.println(name + ": failed: " + reason); }
        };
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.initialize(activity, "ca-app-pub-3940256099942544~3347511713");
        AdManager.addTestDevice("TEST-DEVICE");

        FrameLayout bannerContainer = new FrameLayout(activity);
        activity.addContentView(bannerContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The first AdMob unit is malformed, so the stub fails it and the loader should fall back
        // to the second.
        BannerLoader.loadBanner(bannerContainer, new String[]{"bad-unit", "ca-app-pub-1/2"}, new String[]{"11_22"}, 1, banner("banner loader"));

        BannerAdManager.initialize(activity, new String[]{"ca-app-pub-1/3"}, new String[]{"11_33"}, 0, banner("rectangle"));
        // Placements must be parsed before showAd, or the overlay draws nothing.
        BannerAdManager.parsePlacements("256,0,120,300,250,0,0");

        InterstitialAdManager.init(activity, new String[]{"ca-app-pub-1/4"}, new String[]{"11_44"}, 0);

        NativeAdManager.init(activity, new String[]{"ca-app-pub-1/5"}, new String[]{"11_55"}, 0, new NativeAdListener2() {
            public void onAdAction(int kind) { System.out.println("native: loaded/clicked, " + kind); }
            public void onAdStatus(int status) { System.out.println("native: status " + status); }
            public void onAdMessage(String message) { System.out.println("native: " + message); }
        });
        // Seven pipe-separated entries of seven numbers each, the same shape as the banner
        // placements.
        NativeAdManager.setAdUnitId("256,0,0,600,300,0,0|16,10,10,580,20,0,0|4,10,40,200,150,0,0"
                + "|8,400,250,150,40,-1,24|0,10,200,48,48,0,0|1,220,40,360,30,-16777216,28|2,220,80,360,60,-7829368,20");

        // Only the first id is well formed for the stub; the second is malformed.
        RewardedAdManager.init(activity, new String[]{"ca-app-pub-1/6", "not-a-unit"}, new String[0], 0, new RewardedListener() {
            public void onRewarded() { System.out.println("rewarded: reward earned"); }
            public void onVideoStarted() { System.out.println("rewarded: video started"); }
            public void onLoadFailed() { System.out.println("rewarded: load failed"); }
        });

        // All the loads above were posted to the main looper, and none of them fills until this
        // idle.
        shadowOf(getMainLooper()).idle();
        System.out.println("banner container holds " + bannerContainer.getChildCount() + " view(s): " + bannerContainer.getChildAt(0));

        BannerAdManager.showAd();
        InterstitialAdManager.showAd();
        NativeAdManager.showAd();
        RewardedAdManager.showRandomAd();
        shadowOf(getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Every child of content is cast to ViewGroup, which holds for the banner container and
        // for the overlays the managers add.
        for (int i = 0; i < content.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) content.getChildAt(i);
            System.out.println("overlay " + i + " holds " + child.getChildCount() + " view(s)");
        }
        // The second idle let the interstitial's close report run and its reload fill, so this is
        // expected to print true.
        System.out.println("interstitial loaded again after its close: " + InterstitialAdManager.isAnyLoaded());
    }
}
