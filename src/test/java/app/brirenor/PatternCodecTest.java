package app.brirenor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored pattern is turned into the digits the lock compares a drawing with. */
@RunWith(RobolectricTestRunner.class)
public class PatternCodecTest {
    @Test
    public void cellsBecomeKeypadDigits() {
        assertEquals("159", PatternCodec.decodeToDigits("0,0-1,1-2,2"));
    }

    @Test
    public void cellsOutsideTheGridAreSkippedAndDigitsStayAsTheyAre() {
        assertEquals("13", PatternCodec.decodeToDigits("0,0-3,1-0,2"));
        assertEquals("048", PatternCodec.decodeToDigits("048"));
    }
}
