/*
 * Checks the share counter with fixed parameters 2 and 1; each call returns a side label and
 * updates the stored counters.
 */
package nordavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Neev_Infotech_ParamCounterTest {

    @Before
    public void fixParameters() {
        Neev_Infotech_PreferenceManager.setFixParam1(2);
        Neev_Infotech_PreferenceManager.setFixParam2(1);
    }

    /**
     * Feeds the stored counters back in on every call, so successive calls walk one round.
     */
    static String next(int pr, boolean vreset) {
        return Neev_Infotech_ParamCounter.counterCal(Neev_Infotech_PreferenceManager.getVarV1(),
                Neev_Infotech_PreferenceManager.getVarV2(), 2, 1, pr, 1, vreset);
    }

    @Test
    public void givesEachSideItsShareAndPrioritySwapsLabels() {
        // Priority 0: two a's bring the first counter to 2, then b ends the round and both
        // counters return to 0. With priority 1 the round opens with b.
        assertEquals("a", next(0, false));
        assertEquals("a", next(0, false));
        assertEquals(2, Neev_Infotech_PreferenceManager.getVarV1());
        assertEquals("b", next(0, false));
        assertEquals(0, Neev_Infotech_PreferenceManager.getVarV1());
        assertEquals(0, Neev_Infotech_PreferenceManager.getVarV2());

        assertEquals("b", next(1, false));
        assertEquals("a", next(1, false));
        assertEquals(1, Neev_Infotech_PreferenceManager.getVarV2());
    }

    @Test
    public void roundEndMovesVariantUntilFirstSideWouldDropBelowZero() {
        // Ending a round with reset on moves one unit from the first variable parameter to the
        // second, so (2, 1) becomes (1, 2). Where the first is already 0, they stay (0, 3) and
        // reset turns off.
        assertEquals("b", Neev_Infotech_ParamCounter.counterCal(2, 0, 2, 1, 0, 1, true));
        assertEquals(1, Neev_Infotech_PreferenceManager.getVarParam1());
        assertEquals(2, Neev_Infotech_PreferenceManager.getVarParam2());
        assertTrue(Neev_Infotech_PreferenceManager.getVReset());

        Neev_Infotech_ParamCounter.counterCal(0, 2, 0, 3, 0, 1, true);
        assertEquals(0, Neev_Infotech_PreferenceManager.getVarParam1());
        assertEquals(3, Neev_Infotech_PreferenceManager.getVarParam2());
        assertFalse(Neev_Infotech_PreferenceManager.getVReset());
    }
}
