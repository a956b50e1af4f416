/*
 * Checks that InterstitialAdManager and InterstitialAdHolder load on init and drop the ad on show.
 * They are expected to be loaded again once the main looper runs the close and the reload, while
 * empty or malformed ids leave nothing loaded.
 */
package c.f.a.interstitial;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsAnAdMobAdAndLoadsAgainAfterItsClose() {
        InterstitialAdManager.init(activity, new String[]{"ca-app-pub-1/1"}, new String[0], 0);
        shadowOf(getMainLooper()).idle();
        assertTrue(InterstitialAdManager.isAnyLoaded());

        InterstitialAdManager.showAd();
        // Checked before any idle: the shown ad must count as used at once.
        assertFalse(InterstitialAdManager.isAnyLoaded());
        shadowOf(getMainLooper()).idle();
        assertTrue(InterstitialAdManager.isAnyLoaded());
    }

    @Test
    public void aCloseThatComesAfterTheReloadFilledKeepsTheAdReady() {
        InterstitialAdHolder holder = InterstitialAdHolder.create(activity, "ca-app-pub-1/1", "", 0);
        shadowOf(getMainLooper()).idle();
        // the SDK reports the close after the reload started on show has filled
        new AdMobInterstitialListener(holder).onAdClosed();
        assertTrue(holder.isLoaded());
    }

    @Test
    public void showsAFacebookAdAndLoadsAgainAfterItsDismissal() {
        InterstitialAdManager.init(activity, new String[0], new String[]{"1_1"}, 0);
        shadowOf(getMainLooper()).idle();
        assertTrue(InterstitialAdManager.isAnyLoaded());

        InterstitialAdManager.showAd();
        // At most one queued task runs here, and a Facebook load is answered only in a later
        // posted task, so nothing is loaded yet at the check.
        shadowOf(getMainLooper()).runOneTask();
        assertFalse(InterstitialAdManager.isAnyLoaded());
        shadowOf(getMainLooper()).idle();
        assertTrue(InterstitialAdManager.isAnyLoaded());
    }

    @Test
    public void emptyAndMalformedIdsLeaveNothingLoaded() {
        InterstitialAdManager.init(activity, new String[]{"", "bad"}, new String[]{"", "bad"}, 0);
        shadowOf(getMainLooper()).idle();
        assertFalse(InterstitialAdManager.isAnyLoaded());
    }
}
