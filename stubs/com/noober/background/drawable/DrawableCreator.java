/*
 * Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background), which no registry
 * serves. Only the builder calls the app makes are here; build() gives a GradientDrawable with
 * the colour, stroke and corner radii that were set.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private Integer solidColor;
        private float strokeWidth;
        private Integer strokeColor;
        private float[] radii;
        private float radius;

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            this.radius = radius;
            radii = null;
            return this;
        }

        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius,
                                        float topLeftRadius, float topRightRadius) {
            radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            if (solidColor != null) drawable.setColor(solidColor);
            if (strokeColor != null) drawable.setStroke((int) strokeWidth, strokeColor);
            if (radii != null) drawable.setCornerRadii(radii);
            else drawable.setCornerRadius(radius);
            return drawable;
        }
    }
}
