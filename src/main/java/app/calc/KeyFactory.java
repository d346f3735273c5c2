/*
 * Builds the calculator keypad as a grid of KeyItem objects, using colors and backgrounds from app
 * resources reached through BaseApp's context. buildKeyboard lays out a 5-by-4 grid of keys. The
 * disabled flag is applied to the clear, bracket, operator and dot keys, and to equals only when
 * currentStatus is 1. Digit and backspace keys are always built enabled.
 */
package app.calc;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;

public class KeyFactory {
    /**
     * Always builds a TYPE_DEFAULT key. The description is the key's literal symbol, such as "÷"
     * or "7".
     */
    public static KeyItem createKey(int backId, ColorStateList renderColor, int resId, String description, boolean disabled) {
        KeyItem key = new KeyItem.KeyItemBuilder()
                .backColor(backId)
                .resId(resId)
                .disabled(disabled)
                .renderColor(renderColor)
                .type(KeyItem.TYPE_DEFAULT)
                .description(description)
                .build();
        return key;
    }

    public static KeyItem[][] buildKeyboard(boolean disabled, int currentStatus) {
        // Rows go top to bottom: Clear ( ) ÷, then 7 8 9 ×, 4 5 6 -, 1 2 3 +, and last . 0 BACK =.
        KeyItem[][] ret = new KeyItem[5][4];
        ret[0][0] = KeyFactory.createKey(R.drawable.shape_key_back, getClearColors(ContextCompat.getColor(BaseApp.getAppContext(), R.color.control_color)), R.string.normal_clear, "Clear", disabled);
        ret[0][1] = KeyFactory.createKey(R.drawable.shape_key_back, getOperatorColors(), R.string.btn_left_paren, "(", disabled);
        ret[0][2] = createKey(R.drawable.shape_key_back, getOperatorColors(), R.string.btn_right_paren, ")", disabled);
        ret[0][3] = createKey(R.drawable.shape_key_back, getOperatorColors(), R.string.btn_divide, "÷", disabled);
        ret[1][0] = KeyFactory.digitKey(7);
        ret[1][1] = KeyFactory.digitKey(8);
        ret[1][2] = KeyFactory.digitKey(9);
        ret[1][3] = createKey(R.drawable.shape_key_back, getOperatorColors(), R.string.btn_multiply, "×", disabled);
        ret[2][0] = KeyFactory.digitKey(4);
        ret[2][1] = KeyFactory.digitKey(5);
        ret[2][2] = KeyFactory.digitKey(6);
        ret[2][3] = createKey(R.drawable.shape_key_back, getOperatorColors(), R.string.btn_minus, "-", disabled);
        ret[3][0] = KeyFactory.digitKey(1);
        ret[3][1] = KeyFactory.digitKey(2);
        ret[3][2] = KeyFactory.digitKey(3);
        ret[3][3] = createKey(R.drawable.shape_key_back, getOperatorColors(), R.string.btn_plus, "+", disabled);
        ret[4][0] = createKey(R.drawable.shape_key_back, getOperatorColors(), R.string.btn_dot, ".", disabled);
        ret[4][1] = KeyFactory.digitKey(0);
        ret[4][2] = KeyFactory.backspaceKey(R.drawable.shape_key_back, R.drawable.ic_backspace, "BACK");
        // With status 1 the equals key uses the "other" background and the resource color list,
        // and it follows the disabled flag. Any other status gives the focus background and plain
        // white text, and the key is never disabled.
        if(currentStatus==1) {
            ret[4][3] = KeyFactory.createKey(R.drawable.shape_key_back_other, getEqualColors(disabled), R.string.btn_equal, "=", disabled);
        }else{
            ret[4][3] = KeyFactory.createKey(R.drawable.shape_key_back_focus, solidColors(Color.WHITE), R.string.btn_equal, "=", false);
        }
        return ret;
    }

    @NonNull
    public static ColorStateList getEqualColors(boolean disabled) {
        return ContextCompat.getColorStateList(BaseApp.getAppContext(), R.color.btn_equal_color);
    }

    public static ColorStateList getClearColors(int clearTextColor) {
        return ContextCompat.getColorStateList(BaseApp.getAppContext(), R.color.btn_clear_color);
    }

    /**
     * No render color is set, so KeyItemBuilder.build fills in the function colors. Disabled stays
     * at the builder's default of false.
     */
    public static KeyItem backspaceKey(int backId, int resId, String description) {
        KeyItem key = new KeyItem.KeyItemBuilder()
                .backColor(backId)
                .resId(resId)
                .type(KeyItem.TYPE_FUNCTION)
                .description(description)
                .build();
        return key;
    }

    public static KeyItem digitKey(int digit) {
        // Digits outside 0 to 9 are rejected before the switch, so every value that reaches it has
        // its own case.
        if (digit < 0 || digit > 9) {
            throw new IllegalArgumentException("digit must be 0-9");
        }
        int resId;
        switch (digit) {
            case 0:
                resId = R.string.btn_0;
                break;
            case 1:
                resId = R.string.btn_1;
                break;
            case 2:
                resId = R.string.btn_2;
                break;
            case 3:
                resId = R.string.btn_3;
                break;
            case 4:
                resId = R.string.btn_4;
                break;
            case 5:
                resId = R.string.btn_5;
                break;
            case 6:
                resId = R.string.btn_6;
                break;
            case 7:
                resId = R.string.btn_7;
                break;
            case 8:
                resId = R.string.btn_8;
                break;
            case 9:
                resId = R.string.btn_9;
                break;
            default:
                resId = R.string.btn_0;
        }
        return KeyFactory.createKey(R.drawable.shape_key_back, KeyFactory.getDigitColors(), resId, String.valueOf(digit), false);
    }

    public static ColorStateList getDigitColors() {
        return ContextCompat.getColorStateList(BaseApp.getAppContext(), R.color.btn_digit_color);
    }

    public static ColorStateList getFunctionColors() {
        return ContextCompat.getColorStateList(BaseApp.getAppContext(), R.color.btn_func_color);
    }

    /**
     * The single state set is empty, and an empty set matches every state, so the list gives the
     * same color when pressed, disabled or focused.
     */
    public static ColorStateList solidColors(int color) {
        int[][] colors = new int[][]{
                new int[]{}};
        return new ColorStateList(colors, new int[]{
                color
        });
    }

    public static ColorStateList getOperatorColors() {
        return ContextCompat.getColorStateList(BaseApp.getAppContext(), R.color.btn_operator_color);
    }
}
