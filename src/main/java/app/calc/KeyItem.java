/*
 * Holds one keypad key: a string resource for its label, a type code, a description, a tint list
 * and a background resource. Keys are created through KeyItemBuilder, whose build() rejects a
 * missing resId and fills in defaults for the tint and background before calling the constructor.
 */
package app.calc;

import android.content.res.ColorStateList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;

public class KeyItem {
    public static final int TYPE_BLANK = 0;
    /**
     * TYPE_BLANK and TYPE_DEFAULT have the same value 0, so getType returns the same code for
     * both.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FUNCTION = 1;
    public int resId;
    public boolean disabled;
    public int type;
    public final String description;
    @Nullable
    public ColorStateList renderColor;
    /**
     * KeyFactory fills this with drawable ids, passed through the builder's backColor.
     */
    public int backId;

    public int getBackId() {
        return backId;
    }

    public String getDescription() {
        return description;
    }

    public ColorStateList getRenderColor() {
        return renderColor;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setBackId(int backId) {
        this.backId = backId;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setRenderColor(@Nullable ColorStateList renderColor) {
        this.renderColor = renderColor;
    }

    /**
     * Every field is copied as given. The builder is the one place where missing values are
     * checked and replaced.
     */
    public KeyItem(int resId, int type, String description,
            @NonNull ColorStateList renderColor, int mBackId, boolean disabled) {
        this.resId = resId;
        this.type = type;
        this.description = description;
        this.renderColor = renderColor;
        this.backId = mBackId;
        this.disabled = disabled;
    }

    public static class KeyItemBuilder {
        /**
         * Goes to the KeyItem's backId. KeyFactory supplies drawable resource ids here.
         */
        public int backColor;
        public int resId;
        public int type;
        public String description;
        public ColorStateList renderColor;
        public boolean disabled;

        public KeyItemBuilder backColor(int backColor) {
            this.backColor = backColor;
            return this;
        }

        public KeyItemBuilder resId(int resId) {
            this.resId = resId;
            return this;
        }

        public KeyItemBuilder type(int type) {
            this.type = type;
            return this;
        }

        public KeyItemBuilder description(String description) {
            this.description = description;
            return this;
        }

        public KeyItemBuilder renderColor(ColorStateList renderColor) {
            this.renderColor = renderColor;
            return this;
        }

        public KeyItemBuilder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public KeyItem build() {
            // Android resource ids are never 0, so 0 means resId(...) was never called.
            if (resId == 0) {
                throw new IllegalArgumentException("resId must  set");
            }

            if (renderColor == null) {
                // A null tint falls back to the function-key color list. This is how keys built by
                // backspaceKey get their colors.
                renderColor = KeyFactory.getFunctionColors();
            }
            if (backColor == 0) {
                // An unset background of 0 is replaced with the int that R.color.color2 resolves
                // to in the app's resources.
                backColor = BaseApp.getAppContext().getResources().getColor(R.color.color2);
            }
            return new KeyItem(resId, type, description, renderColor, backColor, disabled);
        }
    }
}
