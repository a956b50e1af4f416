/*
 * Tests BannerLoader.loadBanner, which tries ad units across the AdMob and Facebook stubs and puts
 * the first one that fills into the given container. The load helper resets the record, runs one
 * load and idles the main looper, so the stubs' posted answers arrive before the asserts. Mode 1
 * is expected to try AdMob first and mode 2 Facebook first.
 */
package ads.banner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerLoaderTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    /**
     * Built for each test instance, so each test starts with an empty record.
     */
    private final BannerCallback callback = recording(heard);

    // An app's callback that writes down what it hears.
    static BannerCallback recording(List<String> heard) {
        return new BannerCallback() {
            public void onAdLoaded(int placement) { heard.add("loaded " + placement); }
            public void onAdViewCreated(com.facebook.ads.AdView adView) { }
            public void onAdClicked(int placement) { heard.add("clicked " + placement); }
            public void onAdFailed(String reason) { heard.add("failed " + reason); }
        };
    }

    /**
     * Clears the record first so each check sees only this load's callbacks.
     */
    private FrameLayout load(String[] admobIds, String[] facebookIds, int mode) {
        heard.clear();
        FrameLayout container = new FrameLayout(activity);
        // A placeholder child lets the count checks show that the ad view replaced what was there
        // rather than joining it.
        container.addView(new View(activity));
        BannerLoader.loadBanner(container, admobIds, facebookIds, mode, callback);
        shadowOf(getMainLooper()).idle();
        return container;
    }

    @Test
    public void firstUnitThatFillsBecomesTheContainersOnlyChild() {
        FrameLayout container = load(new String[]{"ca-app-pub-1/1"}, new String[]{"1_1"}, 1);

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(List.of("loaded 2"), heard);
    }

    @Test
    public void fallsBackAcrossUnitsThenNetworks() {
        FrameLayout container = load(new String[]{"bad", "ca-app-pub-1/2"}, new String[]{"1_1"}, 1);
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(List.of("loaded 2"), heard);

        // Both AdMob ids are malformed, so the loader must move on to Facebook.
        container = load(new String[]{"bad", "worse"}, new String[]{"1_1"}, 1);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(List.of("loaded 1"), heard);

        container = load(new String[]{"ca-app-pub-1/3"}, new String[]{"1_2"}, 2);
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(List.of("loaded 1"), heard);

        // Every unit on both networks fails, yet the app is expected to hear only one failure,
        // carrying the AdMob error's description.
        load(new String[]{"bad"}, new String[]{"bad"}, 2);
        assertEquals(List.of("failed ad unit ID was incorrect"), heard);

        heard.clear();
        // A null container is reported at once, with no looper idle needed.
        BannerLoader.loadBanner(null, new String[]{"ca-app-pub-1/1"}, new String[0], 1, callback);
        assertEquals(List.of("failed BannerContainer can not null"), heard);
    }
}
