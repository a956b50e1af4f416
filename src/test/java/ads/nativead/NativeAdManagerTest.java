/*
 * Tests NativeAdManager with each network's stub: init loads, setAdUnitId supplies the layout, and
 * showAd draws the ad's assets into the manager's overlay. textAt finds a text by searching the
 * overlay, then adds up the margins of that view and each of its parents to check its position.
 * Listener events are recorded as strings, in order.
 */
package ads.nativead;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    /**
     * The texts checked below stand where the entries starting 1, 2 and 8 put them: x 220 and y
     * 40, x 220 and y 80, and x 400 and y 250.
     */
    private static final String LAYOUT = "256,0,0,600,300,0,0|16,10,10,580,20,0,0|4,10,40,200,150,0,0"
            + "|8,400,250,150,40,-1,24|0,10,200,48,48,0,0|1,220,40,360,30,0,28|2,220,80,360,60,0,20";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    private ViewGroup overlay;

    private void init(String[] admobIds, String[] facebookIds) {
        NativeAdManager.init(activity, admobIds, facebookIds, 0, new NativeAdListener2() {
            public void onAdAction(int kind) { heard.add("action " + kind); }
            public void onAdStatus(int status) { heard.add("status " + status); }
            public void onAdMessage(String message) { heard.add(message); }
        });
        NativeAdManager.setAdUnitId(LAYOUT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Looked up before the idle, so the overlay is expected to exist as soon as init returns.
        overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        shadowOf(getMainLooper()).idle();
    }

    // The overlay's TextView (a Button is one) that shows the text, checked to stand where the layout puts it.
    private TextView textAt(String text, int x, int y) {
        TextView view = textIn(overlay, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        // Margins are summed all the way up to the overlay because views can sit inside containers
        // such as the native ad view. Every view on the way must have FrameLayout.LayoutParams, or
        // the cast throws.
        int left = 0, top = 0;
        for (View v = view; v != overlay; v = (View) v.getParent()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
            left += params.leftMargin;
            top += params.topMargin;
        }
        assertEquals(x, left);
        assertEquals(y, top);
        return view;
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null if
     * none does.
     */
    private static TextView textIn(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return (TextView) child;
            TextView inside = child instanceof ViewGroup ? textIn((ViewGroup) child, text) : null;
            if (inside != null) return inside;
        }
        return null;
    }

    @Test
    public void drawsTheAdMobAdFromTheLayoutReportsAClickAndLoadsAgainAfterHide() {
        init(new String[]{"ca-app-pub-1/1"}, new String[0]);
        // The load alone reports action 2, the AdMob kind; for Facebook, the test below expects 1.
        assertEquals(List.of("action 2"), heard);

        NativeAdManager.showAd();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // every asset view stands inside the native ad view, so the SDK tracks its clicks and impressions
        assertEquals(1, overlay.getChildCount());
        assertTrue(overlay.getChildAt(0) instanceof UnifiedNativeAdView);
        // no icon: the texts move left by the icon's width
        textAt("Headline of ca-app-pub-1/1", 220 - 48, 40);
        textAt("Body of ca-app-pub-1/1", 220 - 48, 80);
        textAt("Open ca-app-pub-1/1", 400, 250);

        // the SDK reports a click on the ad: the app hears a status, not a second load
        NativeAdLoader loader = new NativeAdLoader(activity);
        loader.setListener(new AdMobNativeCallbackForwarder());
        new AdMobNativeListener(loader).onAdClicked();
        assertEquals(List.of("action 2", "status 2"), heard);

        // Hiding empties the overlay and leaves no ad until the next idle answers the reload,
        // which reports another action 2.
        NativeAdManager.hideAds();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, overlay.getChildCount());
        assertFalse(NativeAdManager.hasAnyAd());
        shadowOf(getMainLooper()).idle();
        assertTrue(NativeAdManager.hasAnyAd());
        assertEquals(List.of("action 2", "status 2", "action 2"), heard);
    }

    @Test
    public void drawsTheFacebookAdAndReportsAClickOnItsTitle() {
        init(new String[0], new String[]{"1_1"});
        assertEquals(List.of("action 1"), heard);

        NativeAdManager.showAd();
        // Unlike the AdMob texts, the Facebook texts are expected at x 220, unshifted.
        TextView title = textAt("Advertiser of 1_1", 220, 40);
        textAt("Body of 1_1", 220, 80);
        textAt("Open 1_1", 400, 250);

        // performClick runs the listener that the stub's registerViewForInteraction set on the
        // title, giving status 1.
        title.performClick();
        assertEquals(List.of("action 1", "status 1"), heard);
    }

    @Test
    public void reportsFailedLoadsAsMessages() {
        init(new String[]{"bad"}, new String[]{"bad"});
        // One message per network: AdMob's described error comes first, then Facebook's with the
        // stub's text.
        assertEquals(List.of("ad unit ID was incorrect", "Native ad failed to load: Invalid placement id: bad"), heard);
        assertFalse(NativeAdManager.hasAnyAd());
    }
}
