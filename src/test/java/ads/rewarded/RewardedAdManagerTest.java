/*
 * Tests RewardedAdManager against the AdMob stub only, since no Facebook ids are given. Each test
 * builds a fresh activity and idles, so the posted load is answered before the asserts.
 */
package ads.rewarded;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdManagerTest {

    private final List<String> heard = new ArrayList<>();

    private void init(String placementId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdManager.init(activity, new String[]{placementId}, new String[0], 0, new RewardedListener() {
            public void onRewarded() { heard.add("rewarded"); }
            public void onVideoStarted() { heard.add("started"); }
            public void onLoadFailed() { heard.add("failed"); }
        });
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsARewardedAdAndLoadsAgainAfterItsClose() {
        init("ca-app-pub-1/1");
        assertTrue(RewardedAdManager.hasAnyAd());

        // The reward is expected during the show itself, with no started event heard.
        RewardedAdManager.showRandomAd();
        assertEquals(List.of("rewarded"), heard);
        // The idle answers the reload that the show started, so a second show finds an ad.
        shadowOf(getMainLooper()).idle();
        assertTrue(RewardedAdManager.hasAnyAd());
        RewardedAdManager.showRandomAd();
        assertEquals(List.of("rewarded", "rewarded"), heard);
    }

    @Test
    public void aMalformedIdFailsAndLeavesNoAd() {
        init("bad");
        // Exactly one failure is heard, and the manager then has nothing to show.
        assertEquals(List.of("failed"), heard);
        assertFalse(RewardedAdManager.hasAnyAd());
    }
}
