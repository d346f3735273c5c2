// Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves: only the
// members the app calls. It shows each highlight's guide layout over the activity, placed beside
// the highlighted view, and removes the overlay on a tap.
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A guide layout shown on one side (gravity) of the highlighted view, padding px away. */
public class RelativeGuide {
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Lets a subclass move the guide; called after the default placement. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    /** Inflates the layout into parent, placed beside the rect of the highlighted view. */
    public View addTo(ViewGroup parent, Rect target) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Placed from the top left unless the guide stands above or left of the view.
        MarginInfo info = new MarginInfo();
        info.leftMargin = target.left;
        info.topMargin = target.top;
        if (gravity == Gravity.BOTTOM) {
            info.topMargin = target.bottom + padding;
        } else if (gravity == Gravity.TOP) {
            info.gravity = Gravity.BOTTOM;
            info.topMargin = 0;
            info.bottomMargin = parent.getHeight() - target.top + padding;
        } else if (gravity == Gravity.LEFT) {
            info.gravity = Gravity.RIGHT;
            info.leftMargin = 0;
            info.rightMargin = parent.getWidth() - target.left + padding;
        } else if (gravity == Gravity.RIGHT) {
            info.leftMargin = target.right + padding;
        }
        offsetMargin(info, parent, view);
        // The guide layout keeps the width and height its root asks for.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                view.getLayoutParams().width, view.getLayoutParams().height);
        lp.gravity = info.gravity == Gravity.BOTTOM ? Gravity.BOTTOM | Gravity.START
                : info.gravity == Gravity.RIGHT ? Gravity.TOP | Gravity.END : Gravity.TOP | Gravity.START;
        // No margin reaches past the screen's edge, so the words stay whole on screen.
        lp.leftMargin = Math.max(0, info.leftMargin);
        lp.topMargin = Math.max(0, info.topMargin);
        lp.rightMargin = Math.max(0, info.rightMargin);
        lp.bottomMargin = Math.max(0, info.bottomMargin);
        parent.addView(view, lp);
        return view;
    }
}
