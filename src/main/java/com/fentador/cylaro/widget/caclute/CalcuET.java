/*
 * A calculator input field built on ResizingEditText that filters typed characters. insertText
 * enforces maxLength first. When checkSyntax is on, it then rejects or rewrites single characters
 * that would create a second decimal separator in one number, a leading operator, repeated
 * operators, or a degree sign after an operator. Results go through setText, whose override moves
 * the caret to the end, so any other caret position must be set afterwards.
 */
package com.fentador.cylaro.widget.caclute;

import app.calc.CalcConstants;
import app.calc.ExprChecks;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.EditTextHelper;
import com.fentador.cylaro.tool.ToastTool;

public class CalcuET extends ResizingEditText {
    public static final String TAG = "CalculatorEditText";
    public static final char PLACEHOLDER_CHAR = '✿';

    public static final int EXAMPLE_TYPE_X = 1;
    public static final int EXAMPLE_TYPE_Y = 2;
    public static final int EXAMPLE_TYPE_Z = 3;

    public static final String EXAMPLE_TEXT_X = "3x + 1 = 10";
    public static final String EXAMPLE_TEXT_Y = "5y + 2 = 22";
    public static final String EXAMPLE_TEXT_Z = "2z + 2 = 12";

    /**
     * True only while insertText writes its filtered result.
     */
    public boolean updatingText = false;

    public boolean checkSyntax = true;
    public Context context;

    public int maxLength = 70;

    public CalcuET(Context context) { super(context); init(context, null); }
    public CalcuET(Context context, AttributeSet attrs) { super(context, attrs); init(context, attrs); }

    @Override
    public void insertText(String textToInsert) {
        // Counts the whole current text even when a selection would be replaced: with 69
        // characters, inserting "12" gives 71 and is refused with a toast.
        if(wouldExceedMaxLength(textToInsert)) {
            String msg = getContext().getString(R.string.input_excceed_max_length, maxLength);
            ToastTool.showToastFromAnyThread(msg);
            return;
        }
        if (!checkSyntax) {
            // Clamps a selection start of -1 to 0; the selection end is ignored, so any selected
            // text is kept.
            int start = Math.max(0, getSelectionStart());
            getText().insert(start, textToInsert);
            return;
        }

        // Otherwise, check the input syntax.
        String text = getText().toString();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        String textBefore = text.substring(0, start);
        // Text from the selection end onward; the rewrite drops the selected range itself.
        String textAfter = text.substring(end);

        // Disallow two decimal separators that are not separated by an operator
        if (textToInsert.length() == 1) {
            char latestChar = textToInsert.charAt(0);
            if (latestChar == CalcConstants.decimalSeparator) {
                // First iterate backwards to see if the previous characters are only hex digits
                // (other allowed characters count as hex digits).
                for (int i = start - 1; i >= 0; i--) {
                    if (!ExprChecks.isHexDigit(getText().charAt(i))) {
                        break;
                    }
                    if (getText().charAt(i) == CalcConstants.decimalSeparator) {
                        // There was a decimal separator before, bail out.
                        return;
                    }
                }

                // Then iterate forward, same content as above.
                for (int i = start; i < getText().length(); i++) {
                    if (!ExprChecks.isHexDigit(getText().charAt(i))) {
                        break;
                    }
                    if (getText().charAt(i) == CalcConstants.decimalSeparator) {
                        return;
                    }
                }
            }

            // 0 stands for no previous character when the caret is at the start.
            char previousChar = (start > 0) ? getText().charAt(start - 1) : 0;
            // Disallow operators at the start of the expression other than minus which can be unary.
            if (start == 0 && ExprChecks.isOperator(latestChar) && latestChar != '-') return;
            // Disallow two operators in a row except if the latter is unary minus
            // this also replaces xx with x as it should
            if (ExprChecks.isOperator(latestChar) && latestChar != '-') {
                // Walks back over trailing operators so the new one replaces them: "5+" plus '*'
                // moves start from 2 to 1 and gives "5*". If only operators remain before it, as
                // in "-" plus '*', the insert is refused.
                while (ExprChecks.isOperator(previousChar)) {
                    if (start == 1) return;
                    start -= 1;
                    if (start > 0) {
                        previousChar = getText().charAt(start - 1);
                    } else previousChar = 0;
                    textBefore = textBefore.substring(0, start);
                }
            }
            // disallow a degree sign right after an operator
            if(latestChar == '°' && ExprChecks.isOperator(previousChar)) return;

            if (latestChar == '-') {
                // Disallow two minuses in a row.
                if (previousChar == '-') {
                    return;
                }
                // Replace a preceding plus (and the operators before it) with the minus
                if (previousChar == '+') {
                    while (ExprChecks.isOperator(previousChar)) {
                        if (start == 1) return;
                        start -= 1;
                        if (start > 0) {
                            previousChar = getText().charAt(start - 1);
                        } else previousChar = 0;
                        textBefore = textBefore.substring(0, start);
                    }
                }
            }
        }
        updatingText = true;
        setText(textBefore + textToInsert + textAfter);
        // Placed after setText because that override moves the caret to the end.
        setSelection(start + textToInsert.length());
        updatingText = false;
    }

    public final void init(Context context, final @Nullable AttributeSet attrs) {
        this.context = context;
        EditTextHelper.attach(this);
    }

    public String deleteLastChar()
    {
        String text = getText().toString();
        int start = getSelectionStart();
        String last = "";
        if(text.length() > 0) last = String.valueOf(text.charAt(text.length() - 1));
        String text0 = text.substring(0, start);
        String text1 = text.substring(start);
        // With nothing before the caret, the text is left unchanged. In every case the returned
        // value is the text's final character (empty for empty text), whatever the caret position.
        if (start == 0) return last;
        text0 = text0.substring(0, text0.length()-1);
        setText(text0 + text1);
        // If the rewritten text comes out two characters shorter than before, the caret steps back
        // one extra place.
        if (getText().length() == text.length() - 2) {
            start --;
        }
        start -- ;
        setSelection(start);
        return last;
    }

    public void clear() {
        setText("");
    }

    public boolean wouldExceedMaxLength(String textToInsert) {
        int length = getText().length();
        return textToInsert.length() + length > maxLength;
    }

    @Override
    public String getCleanText() {
        return getText().toString();
    }
    public int getMaxLength() {
        return maxLength;
    }

    public void toggleSign() {
        String text = getText().toString();
        if (text.startsWith("-")) {
            text = text.substring(1);
        } else {
            // Adding a sign respects maxLength; removing one never needs the check.
            if(wouldExceedMaxLength("-")) return;
            text = "-" + text;
        }
        setText(text);
        setSelection(text.length());
    }

    public void moveCursor() {
        // At the end of the text the caret wraps to the start; otherwise it moves one place right.
        if (getSelectionStart() == getText().length()) {
            setSelection(0);
        } else {
            setSelection(getSelectionStart() + 1);
        }
    }

    public void setTextKeepSelection(Editable editable) {
        int start = getSelectionStart();
        // setText would leave the caret at the end, so the old start position is restored.
        setText(editable);
        setSelection(start);
    }

    public void setCheckSyntax(boolean v) {
        checkSyntax = v;
    }

    public void setExampleType(int exampleType) {
        // Any type other than Y or Z, including EXAMPLE_TYPE_X, shows the x example.
        String exm = EXAMPLE_TEXT_X;
        switch (exampleType) {
            case EXAMPLE_TYPE_Y: exm = EXAMPLE_TEXT_Y; break;
            case EXAMPLE_TYPE_Z: exm = EXAMPLE_TEXT_Z; break;
        }
        setHint(String.format(context.getString(R.string.string_nomarl), exm));
    }

    public void setMaxLength(int length) {
        maxLength = length;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is ignored rather than clearing the field.
        if(text == null) return;
        super.setText(text, type);
        if (getText() != null) {
            // Every successful setText leaves the caret at the end of the text.
            setSelection(getText().length());
        }
    }
}
