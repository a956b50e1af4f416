package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class AdManagerTest {

    @Test
    public void describesEachKnownErrorCodeAndNeverRollsWithoutTheFlag() {
        assertEquals("an invalid response was received from the ad server", AdManager.describeErrorCode(0));
        assertEquals("ad unit ID was incorrect", AdManager.describeErrorCode(1));
        assertEquals("The ad request was unsuccessful due to network connectivity", AdManager.describeErrorCode(2));
        assertEquals("The ad request was successful, but no ad was returned due to lack of ad inventory",
                AdManager.describeErrorCode(3));
        assertEquals("", AdManager.describeErrorCode(99));

        for (int i = 0; i < 200; i++)
            assertFalse(AdManager.rollRandomChance(false));
    }
}
