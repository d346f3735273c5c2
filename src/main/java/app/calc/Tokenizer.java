package app.calc;

/**
 * Turns the text shown in the calculator into the plain form the evaluator reads: the locale's
 * decimal separator becomes "." and the grouping spaces are dropped.
 */
public class Tokenizer {

    public String translate(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == CalcConstants.decimalSeparator) {
                sb.append('.');
            } else if (c == CalcConstants.spaceChar1 || c == CalcConstants.spaceChar2
                    || c == CalcConstants.spaceChar3 || c == CalcConstants.spaceChar4) {
                continue;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
