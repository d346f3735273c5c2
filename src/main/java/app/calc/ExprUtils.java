/*
 * Rewrites calculator display text into the plain form that Evaluator can split and evaluate.
 * convertExpr passes the text through Tokenizer.translate and then normalizeExpr. normalizeExpr
 * collapses doubled signs, maps display symbols to ASCII operators or function names, drops one
 * trailing operator, rewrites scientific notation and balances brackets. tokenize then cuts the
 * result into operator, bracket and operand tokens.
 */
package app.calc;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ExprUtils {

    public static final String PLACEHOLDER = "?";
    public static final String SCI_NOTATION_REGEX = ".*\\d+E\\d+.*";

    // Balances brackets by adding in missing ones
    public static String balanceBrackets(String expression) {
        // Only counts are compared, not positions. Missing closers go at the end and missing
        // openers at the front, so "(1+2" becomes "(1+2)" and "1+2)" becomes "(1+2)".
        char[] chars = expression.toCharArray();
        int leftParens = 0;
        int rightParens = 0;
        int leftSquares = 0;
        int rightSquares = 0;
        int leftCurlies = 0;
        int rightCurlies = 0;
        for (char c : chars) {
            switch (c) {
                case '(':
                    leftParens++;
                    break;
                case ')':
                    rightParens++;
                    break;
                case '[':
                    leftSquares++;
                    break;
                case ']':
                    rightSquares++;
                    break;
                case '{':
                    leftCurlies++;
                    break;
                case '}':
                    rightCurlies++;
                    break;
                default:
                    break;
            }
        }

        StringBuilder s;
        if (leftParens > rightParens) {
            s = new StringBuilder(expression);
            for (int i = 0; i < leftParens - rightParens; i++) {
                s.append(")");
            }
        } else if (rightParens > leftParens) {
            s = new StringBuilder(expression);
            for (int i = 0; i < rightParens - leftParens; i++) {
                s.insert(0, "(");
            }
        } else {
            s = new StringBuilder(expression);
        }

        if (leftSquares > rightSquares) {
            for (int i = 0; i < leftSquares - rightSquares; i++) {
                s.append(']');
            }
        } else {
            // When the counts are equal, this loop runs zero times and adds nothing.
            for (int i = 0; i < rightSquares - leftSquares; i++) {
                s.insert(0, '[');
            }
        }

        if (leftCurlies > rightCurlies) {
            for (int i = 0; i < leftCurlies - rightCurlies; i++) {
                s.append('}');
            }
        } else {
            for (int i = 0; i < rightCurlies - leftCurlies; i++) {
                s.insert(0, '{');
            }
        }
        return s.toString();
    }

    public static String normalizeExpr(String expression) {
        // Each pass replaces non-overlapping pairs, so "5---3" becomes "5+-3" and the loop stops
        // there. "--" is handled before "++", so "5--+3" ends as "5+3".
        while (expression.contains("--")) {
            expression = expression.replace("--", "+");
        }
        while (expression.contains("++")) {
            expression = expression.replace("++", "+");
        }
        // A percent sign becomes division by 100, e.g. "50%" becomes "50/(100)".
        expression = expression
                .replace(PLACEHOLDER, "")
                .replace("÷", "/")
                .replace("×", "*")
                .replace("√", "Sqrt")
                .replace("∑", "Sum")
                .replace("∫", "Int")
                .replace("∞", "Infinity")
                .replace("π", "PI")
                .replace("∏", "Product")
                .replace("%", "/(100)");
        // At most one trailing operator is removed, so "3+" becomes "3", but "3+-" becomes "3+".
        if (expression.length() > 0 && isOperatorChar(expression.charAt(expression.length() - 1))) {
            expression = expression.substring(0, expression.length() - 1);
        }

        Pattern sciNotation = Pattern.compile(SCI_NOTATION_REGEX);
        // The regex needs digits, an uppercase E and digits. When it matches, every E becomes
        // "(10^" and balanceBrackets closes it, so "2E3" becomes "2(10^3)".
        if (sciNotation.matcher(expression).matches()) {
            expression = expression.replaceAll("E", "(10^");
        }
        // Lowercase e is turned into E only after the scientific-notation check, so "2e3" is not
        // rewritten by that step.
        expression = expression.replaceAll("e", "E");
        expression = balanceBrackets(expression);
        return expression;
    }
    public static String[] tokenize(String expression) {
        List<String> tokens = new ArrayList<>();
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);
            // A leading minus gets a "0" token before it, so "-3*4" tokenizes to 0 - 3 * 4 and the
            // binary-only evaluator can handle it.
            if (i == 0 && c == '-') {
                tokens.add("0");
            }
            if (isOperatorChar(c) || isBracketChar(c)) {
                if (number.length() > 0) {
                    tokens.add(number.toString());
                    number = new StringBuilder();
                }
                tokens.add(String.valueOf(c));
            } else {
                // Every character that is not an operator or bracket, including digits, '.',
                // letters and spaces, builds up the current operand until the next operator or
                // bracket.
                number.append(c);
            }
        }
        // Flushes the final operand, since no operator follows it to trigger the flush.
        if (number.length() > 0) {
            tokens.add(number.toString());
        }
        return tokens.toArray(new String[0]);
    }

    public static String convertExpr(String input, Tokenizer tokenizer) {
        String ret;

        input = tokenizer.translate(input);
        ret = normalizeExpr(input);

        return ret;
    }

    public static boolean isBracketChar(char c) {
        return (c == '(' ||
                c == ')' ||
                c == '{' ||
                c == '}' ||
                c == '[' ||
                c == ']');
    }

    public static boolean isOperatorChar(char c) {
        return (c == '+' || c == '-' || c == '*' || c == '/');
    }

    public static boolean containsComparison(String input) {
        // Null or empty input returns false before the contains calls run.
        return !TextUtils.isEmpty(input) && (input.contains("<") || input.contains(">"));
    }

}
