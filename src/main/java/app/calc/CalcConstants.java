/*
 * Centralizes the calculator's display symbols, key labels and the character rules used to check
 * input. The static block calls initPatterns once when the class loads. initPatterns sets the
 * mutable separator fields and then builds both regexes from them, so the regexes always match the
 * separator values.
 */
package app.calc;

import java.util.regex.Pattern;

public class CalcConstants {
    public static final char INFINITY = '\u221E';
    public static final char DEGREE = (char) 176;
    public static final char MINUS = '-';
    public static final char TIMES = '\u00d7';
    public static final char PLUS = '+';
    public static final char DIVIDE = '\u00f7';
    public static final char POWER = '^';
    public static final String LEFT_PAREN_STR = "(";
    public static final String RIGHT_PAREN_STR = ")";
    public static final String MINUS_STR = "-";
    public static final String TIMES_STR = "\u00d7";
    public static final String PLUS_STR = "+";
    public static final String DIVIDE_STR = "\u00f7";
    public static final String EQUALS = "=";
    public static final String ZERO = "0";
    public static final String DOT = ".";
    public static final String ZERO_DOT = "0.";
    public static final String CLEAR_LABEL = "Clear";
    public static final String BACK_LABEL = "BACK";
    /**
     * Not final: initPatterns assigns it together with VALID_CHARS_REGEX, and both come from the
     * same regexInside body.
     */
    public static String INVALID_CHARS_REGEX;
    /**
     * The separator and space fields are mutable statics that initPatterns writes before it builds
     * the regexes that embed them.
     */
    public static char decimalSeparator;
    public static char spaceChar1;
    public static char spaceChar2;
    public static char spaceChar3;
    public static char spaceChar4;
    public static char listSeparator;
    public static String VALID_CHARS_REGEX;

    static {
        // Runs when the class initializes, so ExprChecks.isHexDigit sees a built VALID_CHARS_REGEX
        // on its first use.
        initPatterns();
    }

    public static void initPatterns() {
        decimalSeparator = '.';
        spaceChar1 = ' ';
        spaceChar2 = ' ';
        spaceChar3 = ' ';
        spaceChar4 = ' ';
        listSeparator = ',';
        // Builds the body of a character class: uppercase A-F, digits, then each separator wrapped
        // by Pattern.quote so that no separator acts as a regex metacharacter.
        String regexInside = "A-F0-9" + Pattern.quote(String.valueOf(decimalSeparator))
                + Pattern.quote(String.valueOf(spaceChar1))
                + Pattern.quote(String.valueOf(spaceChar2))
                + Pattern.quote(String.valueOf(spaceChar4))
                + Pattern.quote(String.valueOf(spaceChar3));
        VALID_CHARS_REGEX = '[' + regexInside + ']';
        // Same body with '^' after the bracket, so it matches any one character outside the
        // allowed set.
        INVALID_CHARS_REGEX = "[^" + regexInside + ']';
    }
}
