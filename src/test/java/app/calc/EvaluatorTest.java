package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calculator's "=" as CalcuActivity.onEqualsPressed calls it: Evaluator.getInstance().evaluate(typed text). */
@RunWith(RobolectricTestRunner.class)
public class EvaluatorTest {
    private final Evaluator evaluator = Evaluator.getInstance();

    @Test
    public void timesBindsTighterThanPlus() {
        assertEquals("24", evaluator.evaluate("12+3×4"));
        assertEquals("36", evaluator.evaluate("(12+6)×2"));
    }

    @Test
    public void divisionKeepsEightPlaces() {
        assertEquals("0.66666667", evaluator.evaluate("2÷3"));
        assertEquals("2.50000000", evaluator.evaluate("10÷4"));
    }

    @Test
    public void leadingMinusTrailingOperatorAndOpenBracket() {
        assertEquals("2", evaluator.evaluate("-3+5"));
        assertEquals("3", evaluator.evaluate("1+2+"));
        assertEquals("9", evaluator.evaluate("(1+2×4"));
    }

    @Test
    public void divisionByZeroThrows() {
        assertThrows(ArithmeticException.class, () -> evaluator.evaluate("1÷0"));
    }
}
