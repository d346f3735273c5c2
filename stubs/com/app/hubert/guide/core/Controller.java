// Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves: only the
// members the app calls. It dims the activity, clears each highlight's shape out of the dim, shows
// each highlight's guide layout placed beside the highlighted view, and removes the overlay on a tap.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.LinkedHashMap;
import java.util.Map;

public class Controller {
    private final Builder builder;
    private FrameLayout overlay;
    /** Each highlight's area in the overlay, cleared out of the dim in the highlight's shape. */
    private final Map<HighLight, RectF> holes = new LinkedHashMap<>();

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences("NewbieGuide", 0);
    }

    /** Shows the first page over the activity (once per label unless alwaysShow). */
    public void show() {
        if (overlay != null || builder.guidePages.isEmpty()) return;
        if (!builder.alwaysShow && prefs().getBoolean(builder.label, false)) return;
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        if (content == null) return;
        overlay = new FrameLayout(builder.activity) {
            private final int dim = Color.parseColor("#b2000000");
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
            {
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            protected void dispatchDraw(Canvas canvas) {
                // The dim goes on its own layer, so clearing a shape out of it lets the view below show.
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(dim);
                for (Map.Entry<HighLight, RectF> hole : holes.entrySet()) {
                    RectF r = hole.getValue();
                    switch (hole.getKey().shape) {
                        case CIRCLE:
                            canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                            break;
                        case OVAL:
                            canvas.drawOval(r, clear);
                            break;
                        case ROUND_RECTANGLE:
                            canvas.drawRoundRect(r, hole.getKey().round, hole.getKey().round, clear);
                            break;
                        default:
                            canvas.drawRect(r, clear);
                    }
                }
                canvas.restoreToCount(layer);
                super.dispatchDraw(canvas);
            }
        };
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> remove());
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Given the content's size now, so the guides above a view are placed from the overlay's height.
        overlay.layout(0, 0, content.getWidth(), content.getHeight());
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        GuidePage page = builder.guidePages.get(0);
        for (HighLight highLight : page.highLights) {
            int[] at = new int[2];
            highLight.view.getLocationInWindow(at);
            Rect rect = new Rect(at[0] - origin[0] - highLight.padding, at[1] - origin[1] - highLight.padding,
                    at[0] - origin[0] + highLight.view.getWidth() + highLight.padding,
                    at[1] - origin[1] + highLight.view.getHeight() + highLight.padding);
            holes.put(highLight, new RectF(rect));
            if (highLight.options == null) continue;
            if (highLight.options.onClickListener != null) {
                // A tap on the highlighted area goes to the highlight's listener.
                View area = new View(builder.activity);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(rect.width(), rect.height());
                lp.leftMargin = rect.left;
                lp.topMargin = rect.top;
                area.setOnClickListener(highLight.options.onClickListener);
                overlay.addView(area, lp);
            }
            if (highLight.options.relativeGuide != null) {
                highLight.options.relativeGuide.addTo(overlay, rect);
            }
        }
        prefs().edit().putBoolean(builder.label, true).apply();
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
    }

    public void remove() {
        if (overlay == null) return;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
        holes.clear();
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }
}
