package com.fentador.cylaro.tool;

import android.widget.EditText;

/**
 * The calculator fields take their input from the on-screen keypad only.
 */
public class EditTextHelper {

    /**
     * Keeps the system keyboard from opening when the field gets focus.
     */
    public static void attach(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Focuses the field so its cursor shows where keypad input goes.
     */
    public static void setup(EditText editText) {
        attach(editText);
        editText.requestFocus();
    }
}
