/*
 * An edit text that fits its text size between styled minimum and maximum values. onMeasure stores
 * the width and height inside the padding. Text changes, setText and onMeasure then call
 * fitTextSize, which steps up from the minimum until the text no longer fits. setTextSize passes
 * the previous size to an optional OnTextSizeChangeListener whenever the pixel size actually
 * changes.
 */
package com.fentador.cylaro.widget.caclute;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.fentador.cylaro.R;

import util.StringUtils;

public class ResizingEditText extends AppCompatEditText {

    public interface OnTextSizeChangeListener {
        /**
         * Receives the view and its size in pixels before the change; the new size is read from
         * the view.
         */
        void onTextSizeChanged(TextView textView, float oldSize);
    }

    public float maxTextSize;
    public float minTextSize;
    public float stepSize;
    public ResizingEditText.OnTextSizeChangeListener sizeChangeListener;
    public final Paint paint = new TextPaint();
    /**
     * Both stay -1 until the first onMeasure, and fitTextSize keeps the current size while the
     * width is negative.
     */
    public int availableWidth = -1;
    public int availableHeight = -1;

    public ResizingEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ResizingEditText(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    private void init(Context context, AttributeSet attr) {
        if(attr != null) {
            TypedArray a = context.obtainStyledAttributes(attr,
                    R.styleable.ResizingEditText, 0, 0);

            maxTextSize = a.getDimension(0, getTextSize());
            minTextSize = a.getDimension(1, getTextSize());
            // With no step attribute, three steps span the range: max 60 and min 30 give steps of
            // 10 px.
            stepSize = a.getDimension(2, (maxTextSize - minTextSize) / 3);

            a.recycle();

            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);

            // Increase min height in case of text with extra height 
            // like letters with diacritics
            int minHeight = (int)(maxTextSize * 1.2);
            setMinimumHeight(minHeight + getPaddingBottom() + getPaddingTop());
        }
    }

    /**
     * Find the largest text size, in steps from the minimum up to the maximum,
     * at which the text still fits in the available width and height.
     */
    public float fitTextSize(String text) {
        // Without styled attributes, max and min both stay 0, so this path always returns the
        // current size.
        if(availableWidth < 0 || maxTextSize <= minTextSize) {
            return getTextSize();
        }

        float testTextSize;
        float bestSize = minTextSize;

        // Each '^' asks for half the size again in height: size 40 with three carets needs 40 + 60
        // = 100 px.
        int countv = StringUtils.countChar(text,'^');
        testTextSize = minTextSize;
        while(testTextSize < maxTextSize) {
            // The last step is clamped to max: with min 30, max 60 and step 25, the tries are 55
            // then 60.
            testTextSize = Math.min(testTextSize + stepSize, maxTextSize);
            paint.setTextSize(testTextSize);
            if(paint.measureText(text) > availableWidth) {
                break;
            }
            if (testTextSize + testTextSize * (float)countv/2 > availableHeight) {
                break;
            }
            bestSize = testTextSize;
        }

        return bestSize;
    }

    /**
     * Insert text at the current selection position
     */
    public void insertText(String text) {
        String newText = getText().toString();
        int start = getSelectionStart();
        // Inserts at the selection start and keeps any selected text after the inserted string.
        newText = newText.substring(0, start) + text
                + newText.substring(start, newText.length());
        setText(newText);
        // Comes after setText, so the caret lands just past the inserted text.
        setSelection(start + text.length());
    }

    /**
     * Resize this view's text size with respect to its width and height
     * minus padding. Called by the text change listener by default.
     */
    public void refreshTextSize() {
        float textSize = getTextSize();
        float newTextSize = fitTextSize(getText().toString());
        if(textSize != newTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        }
    }

    public String getCleanText() {
        return getText().toString();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        availableWidth = parentWidth - getPaddingLeft() - getPaddingRight();
        availableHeight = parentHeight - getPaddingTop() - getPaddingBottom();
        // Refits on every measure pass, since the available area may have changed.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(getText().toString()));
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        // Refits the size on every edit, including typing that does not go through setText.
        refreshTextSize();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public void setOnTextSizeChangeListener(ResizingEditText.OnTextSizeChangeListener onTextSizeChangeListener) {
        sizeChangeListener = onTextSizeChangeListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // May repeat the fit already done by onTextChanged; refreshTextSize only calls setTextSize
        // when the size differs.
        refreshTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        float oldSize = getTextSize();
        super.setTextSize(unit, size);

        // Compares effective pixel sizes, so setting the same size again fires nothing.
        if (sizeChangeListener != null && getTextSize() != oldSize) {
            sizeChangeListener.onTextSizeChanged(this, oldSize);
        }
    }
}
