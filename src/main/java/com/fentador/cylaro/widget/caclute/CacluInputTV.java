/*
 * A text view that shrinks or grows its text between the styled minimum and maximum sizes to fit
 * its measured area. onMeasure records the width and height inside the padding. Both onMeasure and
 * setText then call fitTextSize to pick the size. showError replaces the text with a fixed error
 * message and sets hasError, which setTextWithColor clears.
 */
package com.fentador.cylaro.widget.caclute;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fentador.cylaro.R;

import util.StringUtils;

public class CacluInputTV extends AppCompatTextView {
    public float maxTextSize;
    public float minTextSize;
    public float stepSize;
    public ResizingEditText.OnTextSizeChangeListener sizeChangeListener;
    public boolean hasError = false;
    public final Paint paint = new TextPaint();
    /**
     * Stays -1 until the first onMeasure, which makes fitTextSize keep the current size.
     */
    public int availableWidth = -1;
    public int availableHeight = -1;

    public CacluInputTV(Context context) {
        super(context);
        init(context, null);
    }

    public CacluInputTV(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    private void init(Context context, AttributeSet attr) {
        if (attr != null) {
            TypedArray a = context.obtainStyledAttributes(attr,
                    R.styleable.CacluInputTV, 0, 0);

            // Indexes 0, 1 and 2 are read as max size, min size and step; a missing step defaults
            // to a third of the range, so 60 and 30 give a step of 10.
            maxTextSize = a.getDimension(0, getTextSize());
            minTextSize = a.getDimension(1, getTextSize());
            stepSize = a.getDimension(2, (maxTextSize - minTextSize) / 3);

            a.recycle();

            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);

            // Increase min height in case of text with extra height 
            // like letters with diacritics
            int minHeight = (int) (maxTextSize * 1.2);
            setMinimumHeight(minHeight + getPaddingBottom() + getPaddingTop());
        }
    }

    public void showError() {
        hasError = true;
        setText(R.string.dialog_text_message_caclu_123);
        setTextColor(ContextCompat.getColor(getContext(), R.color.textPrimary));
    }

    public boolean getHasError() {
        return hasError;
    }


    public float fitTextSize(String text) {
        // Without styled attributes, max and min are both 0, so this path keeps the current size.
        // It also returns early when setText runs from the superclass constructor, before paint
        // exists.
        if(availableWidth < 0 || maxTextSize <= minTextSize) {
            return getTextSize();
        }

        float testTextSize;
        float bestSize = minTextSize;

        int countv = StringUtils.countChar(text,'^');
        testTextSize = minTextSize;
        // With min 30, max 60 and step 10, the loop tries 40, 50 and 60, keeps the last size that
        // passed both checks, and stops at the first failure.
        while (testTextSize < maxTextSize) {
            testTextSize = Math.min(testTextSize + stepSize, maxTextSize);
            paint.setTextSize(testTextSize);
            if (paint.measureText(text) > availableWidth) {
                break;
            }
            // Each '^' adds half the size to the needed height: size 40 with two carets needs 80
            // px.
            if (testTextSize + testTextSize * (float) countv / 2 > availableHeight) {
                break;
            }
            bestSize = testTextSize;
        }
        return bestSize;
    }

    /**
     * Resize this view's text size with respect to its width and height
     * minus padding. Called by the text change listener by default.
     */
    public void refreshTextSize() {
        float textSize = getTextSize();
        float newTextSize = fitTextSize(getText().toString());
        if (textSize != newTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        }
    }

    public void setTextWithColor(CharSequence text, int color) {
        hasError = false;
        setText(text);
        setTextColor(color);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec size whatever its mode, so the fit targets the space the parent offers.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        availableWidth = parentWidth - getPaddingLeft() - getPaddingRight();
        availableHeight = parentHeight - getPaddingTop() - getPaddingBottom();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(getText().toString()));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refreshTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }
}
