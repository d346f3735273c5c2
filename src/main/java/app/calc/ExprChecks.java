/*
 * Static predicates on single characters and result strings from the calculator. isHexDigit uses
 * the regex that CalcConstants builds. isOperator checks the display symbols (× and ÷) plus '^',
 * unlike the ASCII set that ExprUtils uses.
 */
package app.calc;

import static app.calc.CalcConstants.DIVIDE;
import static app.calc.CalcConstants.MINUS;
import static app.calc.CalcConstants.MINUS_STR;
import static app.calc.CalcConstants.PLUS;
import static app.calc.CalcConstants.POWER;
import static app.calc.CalcConstants.TIMES;
import static app.calc.CalcConstants.VALID_CHARS_REGEX;

public class ExprChecks {
    public static boolean isHexDigit(char c) {
        String hexDigitString = String.valueOf(c);
        // matches tests the whole one-character string, so a character passes only if it is an
        // uppercase hex digit, the decimal separator or a space.
        return hexDigitString.matches(VALID_CHARS_REGEX);
    }

    public static boolean containsInfinity(String result) {
        // Any letter i in either case counts, so both "Infinity" and "-infinity" match.
        return result.contains("i") || result.contains("I");
    }

    public static boolean isNumeric(String string) {
        for (int i = 0; i < string.length(); i++) {
            System.out.println(string.charAt(i));
            // Character.isDigit also accepts non-ASCII digits. An empty string has no characters
            // to fail, so it returns true.
            if (!Character.isDigit(string.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isNegative(String string) {
        return string.startsWith(String.valueOf(MINUS)) || string.startsWith(MINUS_STR);
    }

    public static boolean isOperator(char c) {
        String operators = "" + PLUS + MINUS + TIMES + DIVIDE + POWER;
        boolean isOperator = operators.indexOf(c) != -1;
        return isOperator;
    }

    public static boolean startsWithOperator(String expression) {
        // The first character is read without a length check, so an empty string throws
        // StringIndexOutOfBoundsException.
        return isOperator(expression.charAt(0));
    }
}
