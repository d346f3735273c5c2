// Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves: only the
// members the app calls. It shows each highlight's guide layout over the activity, placed beside
// the highlighted view, and removes the overlay on a tap.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private FrameLayout overlay;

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
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(Color.parseColor("#b2000000"));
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
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }
}
