/*
 * Overlay that flashes its inflated content once by animating its alpha from 0 to 1 and back to 0
 * over DURATION_MS with a linear curve. show starts the flash and is ignored while one is running.
 * The running flag is cleared when the animation ends, by cancelAnimation and when the view is
 * detached.
 */
package com.fentador.cylaro.widget.applock;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.fentador.cylaro.R;

public class LocalToast extends FrameLayout {

    public static final int DURATION_MS = 1500;

    public View contentView;
    public ObjectAnimator fadeAnimator;
    /**
     * Guards against overlapping flashes; it is set in startAnimation and cleared in the end
     * listener and in cancelAnimation.
     */
    public boolean running;

    public LocalToast(Context context) {
        super(context);
        initView(context);
    }

    public LocalToast(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LocalToast(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_local_toast, this);
        contentView = findViewById(R.id.toast_layout);
    }


    public void show(){
        startAnimation();
    }
    public void startAnimation() {

        if( running ){
            return;
        }

        // Any earlier animator is cancelled before a new one is created, so two animators never
        // drive the same alpha.
        cancelAnimation();

        running = true;

        fadeAnimator = createFadeAnimator(contentView);
        fadeAnimator.start();
        // The listener is added after start and so misses the start callback, which is empty. It
        // still receives onAnimationEnd, including the one that Android fires after a cancel.
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }


    public void cancelAnimation(){

        running = false;

        if( fadeAnimator != null ){
            fadeAnimator.cancel();
        }
    }

    public final ObjectAnimator createFadeAnimator( View v ){
        // The three values are spaced evenly over the duration: at 1500 ms the content is fully
        // opaque at 750 ms and transparent again at 1500 ms, so alpha always finishes at 0.
        PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f);

        // Animator 动画
        ObjectAnimator kfa = ObjectAnimator.ofPropertyValuesHolder(v,fadeIn);
        kfa.setDuration(DURATION_MS);
        kfa.setInterpolator(new LinearInterpolator());

        return kfa;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a flash that is in progress, so running is false if the view is attached again.
        cancelAnimation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
