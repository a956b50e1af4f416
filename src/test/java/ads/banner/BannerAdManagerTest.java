/*
 * Drives BannerAdManager through one cycle under Robolectric. Initialize starts loads on both
 * networks, and idling the main looper answers the posted loads. Placements decide where showAd
 * draws, and hide empties the overlay and starts loads that the next idle answers.
 */
package ads.banner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.util.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

    @Test
    public void showsAReadyAdInTheOverlayAndReloadsAfterHide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        BannerAdManager.initialize(activity, new String[]{"ca-app-pub-1/1"}, new String[]{"1_1"}, 0,
                BannerLoaderTest.recording(heard));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Taken right after initialize, so the last child of content is expected to be the overlay
        // the manager added.
        ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertFalse(BannerAdManager.hasReadyAd());
        shadowOf(getMainLooper()).idle();
        assertTrue(BannerAdManager.hasReadyAd());
        // the AdMob rectangle reports placement 2, the Facebook one 1
        assertEquals(Set.of("loaded 2", "loaded 1"), new HashSet<>(heard));

        // No placements have been parsed yet, so a ready ad is still not drawn.
        BannerAdManager.showAd();
        assertEquals(0, overlay.getChildCount());

        // From the entry starting 256, the asserts below expect 300 and 250 as width and height in
        // dp, and 120 as the top margin in plain pixels, unscaled.
        BannerAdManager.parsePlacements("16,0,0,10,10,0,0|256,20,120,300,250,0,0");
        BannerAdManager.showAd();
        assertEquals(1, overlay.getChildCount());
        View shown = overlay.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shown.getLayoutParams();
        assertEquals(DensityUtil.dpToPx(300.0), params.width);
        assertEquals(DensityUtil.dpToPx(250.0), params.height);
        assertEquals(120, params.topMargin);
        boolean adMobShown = shown instanceof com.google.android.gms.ads.AdView;
        // The shown ad is used up: whichever network drew it is no longer ready, while the other
        // network's ad still is.
        assertEquals(adMobShown, !BannerAdManager.hasReadyBanner());
        assertEquals(!adMobShown, !BannerAdManager.hasReadyRectangle());

        BannerAdManager.hide();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, overlay.getChildCount());
        shadowOf(getMainLooper()).idle();
        assertTrue(BannerAdManager.hasReadyBanner() && BannerAdManager.hasReadyRectangle());
    }
}
