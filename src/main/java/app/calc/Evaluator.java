/*
 * Evaluates calculator expressions with BigDecimal and formats the results for display. evaluate
 * runs three stages in order: ExprUtils rewrites and splits the text, toRpn reorders the infix
 * tokens into postfix with a shunting-yard pass, and evalRpn reduces the postfix tokens on a
 * stack. formatForDisplay and formatResult turn a result string into text with thousands grouping
 * and, for scientific notation, a half-size exponent drawn by ScaledTextSpan. getInstance hands
 * out one lazily created shared instance.
 */
package app.calc;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class Evaluator {
    public final int DECIMAL_SCALE = 12;
    public final Tokenizer tokenizer;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    public static volatile Evaluator instance;

    public Evaluator() {
        tokenizer = new Tokenizer();
        for (int i = 1; i < DECIMAL_SCALE; i++) {
        }
    }

    public static Evaluator getInstance() {
        // The first check skips locking once the instance exists. The second check, made inside
        // the lock, stops two racing threads from both creating an instance.
        if (instance == null) {
            synchronized (Evaluator.class) {
                if (instance == null)
                    instance = new Evaluator();
            }
        }
        return instance;
    }

    /**
     * Groups only the part before the first '.', so "1234567.89" becomes "1,234,567.89". Null
     * returns null. A leading dot fails the indexOf > 0 test, and groupThousands then returns the
     * text unchanged because it contains '.'.
     */
    public String formatNumber(String decimal) {
        if (decimal == null) {
            return null;
        }
        int indexOf = decimal.indexOf(".");
        if (indexOf > 0) {
            String intPart = decimal.substring(0, indexOf);
            String floatPart = decimal.substring(indexOf);
            return groupThousands(intPart) + floatPart;
        }
        return groupThousands(decimal);
    }

    public final String groupThousands(@NonNull String input) {
        // Avoid reformatting input numbers that contain a decimal point
        if (input.indexOf(".") != -1) {
            return input;
        }

        // For simplicity we will assume we are in base 10
        int start = input.length();
        // The sign width is excluded so that a minus never forms a group of its own: "-123" has
        // length 4, which is not above 1 + 3, so it gets no comma.
        int signLength = input.startsWith("-") ? 1 : 0;

        List<String> parts = new ArrayList<>();
        // Takes three-digit slices from the right. For "-1234567" it takes "567", then "234", and
        // stops at start 2, which leaves "-1". The result is "-1,234,567".
        while (start > signLength + 3) {
            parts.add(input.substring(start - 3, start /* exclusive */));
            start -= 3;
        }
        // Append any remaining digits, that
        // didn't fit an entire whole of 3
        parts.add(input.substring(0, start));
        StringBuilder sb = new StringBuilder();
        // Reverse the parts, as we worked from back to front
        for (int i = parts.size() - 1; i >= 0; i--) {
            sb.append(parts.get(i));
            sb.append(",");
        }
        // Delete last ","
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Each operator pops the right operand first, then the left one, so "8 2 -" gives 6 and "8 2
     * /" gives 4. Any token that is not an operator goes to new BigDecimal, which throws
     * NumberFormatException if the token is not numeric.
     */
    public final String evalRpn(String[] rpn) throws CalcException {
        Stack<BigDecimal> stack = new Stack<>();
        for (String s : rpn) {
            switch (s) {
                case "+":
                    if (2 <= stack.size()) {
                        BigDecimal right = stack.pop();
                        stack.push(stack.pop().add(right));
                    } else {
                        throw new CalcException("解析异常");
                    }
                    break;
                case "-":
                    if (2 <= stack.size()) {
                        BigDecimal right = stack.pop();
                        stack.push(stack.pop().subtract(right));
                    } else {
                        throw new CalcException("解析异常");
                    }
                    break;
                case "*":
                    if (2 <= stack.size()) {
                        BigDecimal right = stack.pop();
                        stack.push(stack.pop().multiply(right));
                    } else {
                        throw new CalcException("解析异常");
                    }
                    break;
                case "/":
                    if (2 <= stack.size()) {
                        BigDecimal right = stack.pop();
                        // The quotient keeps 8 decimal places, rounded half-up, so "1 3 /" gives
                        // 0.33333333. A zero divisor makes BigDecimal throw ArithmeticException,
                        // not CalcException.
                        stack.push(stack.pop().divide(right, 8, BigDecimal.ROUND_HALF_UP));
                    } else {
                        throw new CalcException("解析异常");
                    }
                    break;
                default: {
                    // 操作数入栈
                    stack.push(new BigDecimal(s));
                    break;
                }
            }
        }
        // A well-formed postfix sequence leaves exactly one value. "1 2" leaves two, and an empty
        // array leaves none; both are rejected.
        if (1 != stack.size()) {
            throw new CalcException("解析异常");
        }
        // 返回字面量
        return stack.pop().toPlainString();
    }

    /**
     * Worked example: once the input is rewritten to "2*(3+4)", tokenizing gives 2 * ( 3 + 4 ).
     * toRpn turns that into 2 3 4 + *, and evalRpn reduces it to 3+4=7, then 2*7=14.
     */
    public String evaluate(String expression) throws CalcException {
        String[] tokens = ExprUtils.tokenize(ExprUtils.convertExpr(expression, tokenizer));
        String[] rpn = toRpn(tokens);
        return evalRpn(rpn);
    }

    /**
     * 格式化表示结果
     */
    public CharSequence formatResult(String res) {
        // formatForDisplay always puts '=' first. This method removes it, and returns "" for an
        // empty result.
        CharSequence formatted = formatForDisplay(res);
        if (TextUtils.isEmpty(formatted)) {
            return "";
        } else if (formatted.charAt(0) == '=') {
            return formatted.subSequence(1, formatted.length());
        } else {
            return formatted;
        }
    }

    /**
     * 生成用于展示的结果
     */
    public CharSequence formatForDisplay(String res) {
        // Lowercasing turns a BigDecimal-style 'E' exponent into 'e' so the split below finds it.
        // Every '*' is also removed.
        res = res.toLowerCase();
        res = res.replaceAll("\\*", "");
        // 去科学技术法
        String exponent = null;
        if (res.contains("e")) {
            // "1.5e10" splits into the mantissa "1.5" and the exponent "10". Only the text around
            // the first 'e' is kept.
            String[] split = res.split("e");
            res = split[0];
            exponent = split[1];
        }
        // 小数部分只有0时去掉
        if (res.contains(".")) {
            String[] split = res.split("\\.");
            // Drops the fraction only when it is exactly "0": "12.0" becomes "12", while "12.50"
            // stays as it is.
            if (split.length > 1 && "0".equals(split[1])) {
                res = split[0];
            }
        }
        res = formatNumber(res);
        if (TextUtils.isEmpty(exponent)) {
            return "=" + res;
        } else {
            // Rewrites the exponent as a "×10" suffix, e.g. "=1.5×1010". The span covers only the
            // exponent's own characters, so just "10" after "×10" is drawn at half size.
            String noSpan = "=" + res + "×10" + exponent;
            SpannableString span = new SpannableString(noSpan);
            span.setSpan(new ScaledTextSpan(0.5f),
                    span.length() - (exponent.length()),
                    span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return span;
        }
    }

    /**
     * Shunting-yard conversion. Operands go straight to output, and operators wait on the stack
     * until an operator of lower or equal precedence, or a ')', forces them out. Only round
     * brackets are treated as brackets here.
     */
    public String[] toRpn(@NonNull String[] analysisedTokens) throws CalcException {
        LinkedList<String> output = new LinkedList<String>();
        Stack<String> stack = new Stack<String>();
        for (String token : analysisedTokens) {
            // Operator
            if ("+".equals(token) || "-".equals(token)
                    || "*".equals(token) || "/".equals(token)
                    || "(".equals(token) || ")".equals(token)
            ) {
                if ("+".equals(token) || "-".equals(token)) {
                    // '+' and '-' have the lowest precedence, so they pop every pending operator
                    // down to the nearest '('. That keeps left-to-right order, so "5-2+1" becomes
                    // 5 2 - 1 +.
                    while (stack.size() > 0 && !"(".equals(stack.peek()))
                        output.offer(stack.pop());
                    stack.push(token);
                } else if ("*".equals(token) || "/".equals(token)) {
                    // '*' and '/' pop only '*' or '/', which leaves pending '+' and '-' below
                    // them. "1+2*3" therefore becomes 1 2 3 * +.
                    while (stack.size() > 0 && ("*".equals(stack.peek()) || "/".equals(stack.peek())))
                        output.offer(stack.pop());
                    stack.push(token);
                } else if ("(".equals(token)) {
                    stack.push(token);
                } else {
                    // A ')' pops operators to output until it finds its '(', and then discards the
                    // '('. If the stack empties without a '(', the flag stays true and the
                    // expression is rejected.
                    boolean isFixPattern = true;
                    while (stack.size() > 0) {
                        if (")".equals(token)) {
                            if (stack.size() > 0 && "(".equals(stack.peek())) {
                                stack.pop();
                                isFixPattern = false;
                                break;
                            }
                        }
                        output.offer(stack.pop());
                    }
                    if (isFixPattern) {
                        throw new CalcException("表达式异常");
                    }
                }
            } else {
                // 不是运算符不压栈而入队列
                output.offer(token);
            }
        }
        // Operators still on the stack are emitted last, top first. For "2*(3+4)" this emits the
        // final '*'.
        while (stack.size() > 0) {
            // 剩在栈中的，倒序出栈入队，完成后缀表达式转换
            output.offer(stack.pop());
        }
        return output.toArray(new String[0]);
    }


    /**
     * 去掉开头的 `=` 以及只有0的小数部分
     */
    public String trimResult(@NonNull String res) {
        // Null or empty input returns "", so callers never receive null.
        if (TextUtils.isEmpty(res)) {
            return "";
        }
        if (res.startsWith("=")) {
            res = res.substring(1);
        }
        // remove any 0 after the .
        if (res.contains(".")) {
            // Do not strip from 10.1, 100.2 ....
            String[] split = res.split("\\.");
            // Only a fraction of exactly "0" is dropped: "10.0" becomes "10", but "10.05" keeps
            // its "05".
            if (split.length > 1 && "0".equals(split[1])) {
                res = split[0];
            }
        }
        return res;
    }
}
