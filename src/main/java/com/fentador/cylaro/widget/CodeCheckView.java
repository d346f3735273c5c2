package com.fentador.cylaro.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for the verification code sent to the security email. When the last digit is typed
 * the listener gets the whole code.
 */
public class CodeCheckView extends AppCompatEditText implements TextWatcher {

    public static final int CODE_LENGTH = 6;

    public interface VerifyCodeActionListener {
        void onCodeComplete(String code);
    }

    public VerifyCodeActionListener listener;

    public CodeCheckView(Context context) {
        this(context, null);
    }

    public CodeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(this);
    }

    public void setVerifyCodeActionListener(VerifyCodeActionListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == CODE_LENGTH && listener != null) {
            listener.onCodeComplete(s.toString());
        }
    }
}
