/*
 * Checks two static helpers of AdManager that need no Android setup: the description of each ad
 * error code, and the random roll that a flag gates.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;

public class AdManagerTest {

    @Test
    public void describesEachKnownErrorCodeAndNeverRollsWithoutTheFlag() {
        assertEquals("an invalid response was received from the ad server",
                AdManager.describeErrorCode(AdRequest.ERROR_CODE_INTERNAL_ERROR));
        assertEquals("ad unit ID was incorrect", AdManager.describeErrorCode(AdRequest.ERROR_CODE_INVALID_REQUEST));
        assertEquals("The ad request was unsuccessful due to network connectivity",
                AdManager.describeErrorCode(AdRequest.ERROR_CODE_NETWORK_ERROR));
        assertEquals("The ad request was successful, but no ad was returned due to lack of ad inventory",
                AdManager.describeErrorCode(AdRequest.ERROR_CODE_NO_FILL));
        // A code outside the four known ones is expected to give an empty string, not null or an
        // exception.
        assertEquals("", AdManager.describeErrorCode(99));

        // Two hundred tries make it unlikely that a roll left to chance alone would pass
        // unnoticed.
        for (int i = 0; i < 200; i++)
            assertFalse(AdManager.rollRandomChance(false));
    }
}
