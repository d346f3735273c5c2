/*
 * Button that draws its own string, centered, with a separate Paint. setText(String), setTextSize
 * and setTextColor change only that paint and the stored string, not the button's own text, so
 * super.onDraw draws just the background.
 */
package com.fentador.cylaro.widget.applock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NumberBtn extends AppCompatButton {

    public Paint textPaint;
    public String text;

    public NumberBtn(Context context) {
        this(context,null);
    }

    public NumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setTextSize here takes raw pixels, unlike the scaled-pixel unit of the inherited method.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //计算文字(以字符串中心)的坐标,使其绘制在中心
        if (!TextUtils.isEmpty( text )){
        Rect bounds = new Rect();
        //获取字符串的宽高
        textPaint.getTextBounds(text,0,1,bounds);
        float textWidth = textPaint.measureText(text);
        float textHeight = bounds.height();
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();


            float dis = (fontMetrics.bottom - fontMetrics.top);
           // Centers the font's top-to-bottom box vertically. With height 100, top -30 and bottom
           // 8: dis is 38 and y is 100 - 31 - 8 = 61, so the box spans 31 to 69 around the middle
           // at 50.
           float y = getHeight() - ( getHeight() - dis ) /2f - fontMetrics.bottom;
            // x centers the measured string width horizontally.
            canvas.drawText(text,getWidth()/2f-textWidth/2f,y,textPaint);
        }
    }

    @Override
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
    }

    /**
     * A String argument picks this overload over TextView's setText(CharSequence), so the string
     * is only stored and is not passed to the button.
     */
    public void setText(String text){
        this.text = text;
    }

    @Override
    public void setTextColor(int color) {
        textPaint.setColor(color);
    }
}
