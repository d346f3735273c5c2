/*
 * Plays a shatter effect over a frame layout, with a LockGl surface driven by ShatterController
 * sitting among the normal children. prepareShatter snapshots the children into a bitmap and then
 * hides them, after which playShatter runs the animation on that bitmap.
 */
package com.fentador.cylaro.pattern.lockanimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import shatter.ShatterAnimListener;
import shatter.ShatterController;

public class LockAnimaView extends FrameLayout {
    public LockGl glView;
    public ShatterController shatterController;

    @Override // android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only after XML inflation, so a view built with new
        // LockAnimaView(context) never adds glView by itself.
        addView(this.glView);
        this.glView.setVisibility(View.INVISIBLE);
    }

    public LockAnimaView(Context context) {
        super(context);
        initGlView();
    }

    public LockAnimaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGlView();
    }

    public LockAnimaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGlView();
    }

    /**
     * Runs from every constructor; LockGl.configureRenderer throws UnsupportedOperationException
     * without OpenGL ES 2.0, which then fails construction.
     */
    public final void initGlView() {
        this.glView = new LockGl(getContext());
        this.shatterController = new ShatterController(this.glView);
        this.glView.configureRenderer(this.shatterController);
    }

    public void setShatterAnimListener(ShatterAnimListener lockAnimaLitener) {
        if (this.shatterController != null && lockAnimaLitener != null) {
            this.shatterController.setAnimListener(lockAnimaLitener);
        }
    }

    public void startShatter() {
        if (this.shatterController != null) {
            this.shatterController.start();
        }
    }

    public void onPauseGl() {
        LockGl lockGl = this.glView;
        if (lockGl != null) {
            lockGl.onPause();
        }
    }

    public void onResumeGl() {
        LockGl lockGl = this.glView;
        if (lockGl != null) {
            lockGl.onResume();
        }
    }

    public void prepareShatter() {
        this.glView.setVisibility(View.VISIBLE);
        // Needs a laid-out, attached view: createBitmap throws for zero width or height, and
        // getHandler is null when detached. The snapshot is drawn before the children are hidden,
        // so the bitmap shows them.
        Bitmap cache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(cache);
        super.draw(canvas);
        this.shatterController.setBitmap(cache);
        // Hiding is posted to run later, so the other children stay visible until then; glView is
        // skipped and becomes the only visible child.
        getHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                for (int i = 0; i < LockAnimaView.this.getChildCount(); i++) {
                    if (LockAnimaView.this.getChildAt(i) != LockAnimaView.this.glView) {
                        LockAnimaView.this.getChildAt(i).setVisibility(GONE);
                    }
                }
            }
        });
    }

    public void playShatter() {
        // Call this after prepareShatter, which hands the controller its bitmap.
        this.shatterController.play();
    }
}
