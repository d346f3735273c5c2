/*
 * A text span that draws its characters at the surrounding paint size times ratio. getSize
 * measures width with the same scaled paint, so the layout sets aside exactly the space that draw
 * uses. Evaluator applies it at 0.5 to the exponent of a scientific-notation result.
 */
package app.calc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class ScaledTextSpan extends ReplacementSpan {
    // 字号缩放比例
    public float ratio;

    public ScaledTextSpan(float ratio) {
        this.ratio = ratio;
    }

    public final @NonNull TextPaint scaledPaint(@NonNull Paint paint) {
        // Works on a copy, so the caller's paint keeps its text size for the rest of the line.
        TextPaint tp = new TextPaint(paint);
        tp.setTextSize(paint.getTextSize() * ratio);
        return tp;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence wrappedKey = text.subSequence(start, end);
        TextPaint tp = scaledPaint(paint);
        // The baseline works out to ((top + bottom) - (ascent + descent)) / 2, which centers the
        // smaller glyphs in the line. With top 0, bottom 100, ascent -20 and descent 6, the text
        // is drawn at baseline 57.
        Paint.FontMetricsInt fm = tp.getFontMetricsInt ();
        // Shift the baseline relative to the line bounds
        canvas.drawText(wrappedKey.toString(), x, y - (fm.ascent + y + y + fm.descent - (top + bottom)) / 2f, tp);
    }
    // Width of the scaled text
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence wrappedKey = text.subSequence(start, end);
        TextPaint tp = scaledPaint(paint);
        // The width is truncated to an int, and fm is left unchanged, so the line height still
        // comes from the surrounding full-size text.
        return (int) tp.measureText(wrappedKey.toString());
    }
}
