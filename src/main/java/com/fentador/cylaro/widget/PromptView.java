/*
 * A full-area overlay that shows either a spinning loading image with a message, or an error or
 * empty screen with an image, message and tip, and passes taps on to a retry listener.
 * setStateWithMessages records the state and texts. LOADING and HINDDEN take effect at once, while
 * the three error states are drawn after a 100 ms delay and only if the state has not changed in
 * the meantime. Error screens stop the rotation and swap in the error image, and onClick passes
 * taps on only in those error states.
 */
package com.fentador.cylaro.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.fentador.cylaro.R;

public class PromptView extends LinearLayout implements View.OnClickListener {

    /**
     * Delay in milliseconds before a posted error screen is drawn; a state change within this
     * window makes the posted check fail, so nothing is drawn.
     */
    public final int defaultDelay = 100;

    public Context context;

    public int loadingImageRes = R.drawable.ic_prompt_loading;

    public int errorImageRes = R.drawable.ic_prompt_error;

    public TextView errorMessageView = null;
    public TextView errorTipsView = null;
    public ImageView errorImageView = null;

    /**
     * Texts for the next screen; empty means the defaults where a screen has any, and for
     * DATA_ERROR a null tip hides the tip line.
     */
    public String errorMessage = "";
    public String errorTips = "";

    public enum PromptState {
        LOADING,
        NETWORK_ERROR,
        HINDDEN,
        DATA_ERROR,
        NO_DATA
    }

    public TextView loadingTextView = null;
    /**
     * Starts as LOADING, matching the animation initView starts, and is read by the delayed
     * runnables and by onClick.
     */
    public PromptState state = PromptState.LOADING;
    public View.OnClickListener errorListener;

    public PromptView(Context context) {
        super(context, null);
        this.showLoading = false;
        this.context = context;
        initView();
    }

    public PromptView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.showLoading = false;
        this.context = context;
        initView();
    }

    /**
     * Runs from both constructors, so the views every state method relies on are looked up before
     * any setState call, and the view starts out in the loading look.
     */
    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.prompt_view, this, true);

        errorMessageView = findViewById(R.id.error_message_view);
        errorTipsView = findViewById(R.id.error_tips_view);
        errorImageView = findViewById(R.id.error_image_view);
        loadingTextView = findViewById(R.id.loading_text_view);

        setBackgroundResource(R.color.prompt_bg);

        // The whole overlay is the tap target; onClick decides by state whether to pass the tap
        // on.
        setOnClickListener(this);

        startLoadingAnimation(loadingImageRes);
    }

    /**
     * When true, showDataError also reveals loadingTextView; both constructors set it to false, so
     * callers must set it after construction.
     */
    public boolean showLoading;

    public void setState(PromptState model) {
        setStateWithMessages(model, "","");
    }

    public void setStateWithMessages(PromptState model,String messages,String tips) {
        this.state = model;
        this.errorMessage = messages;
        this.errorTips = tips;

        // Every state change hides loadingTextView first; only showDataError with showLoading set
        // brings it back.
        loadingTextView.setVisibility(GONE);

        switch (model) {
            case LOADING:
                setVisibility(View.VISIBLE);
                postInvalidate();

                startLoadingAnimation(loadingImageRes);

                getErrorTipsTextView().setVisibility(GONE);

                // A non-empty message replaces the default loading text; the tip line stays hidden
                // while loading.
                if (!TextUtils.isEmpty(messages)) {
                    setErrorMessag(messages);
                } else {
                    setErrorMessag(R.string.prompt_loading);
                }

                errorMessageView.setVisibility(VISIBLE);

                break;
            case NETWORK_ERROR:
                // Error states are deferred rather than drawn here, so a LOADING or HINDDEN set
                // within 100 ms takes their place.
                postNetworkError();
                break;
            case NO_DATA:
                postNoData();
                break;

            case DATA_ERROR:
                postDataError();

                break;

            case HINDDEN:
                setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setErrorListener(OnClickListener listener) {
        errorListener = listener;
    }

    public final void postNoData() {
        // new Handler() binds to the calling thread's Looper, so setState must be called from a
        // thread that has one, normally the main thread; the runnable checks the state again so a
        // request that has been replaced does nothing.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == PromptState.NO_DATA) {
                    showNoData();
                }
            }
        }, defaultDelay);
    }

    public final void postNetworkError() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == PromptState.NETWORK_ERROR) {
                    showNetworkError();
                }
            }
        }, defaultDelay);
    }

    public final void postDataError() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == PromptState.DATA_ERROR) {
                    showDataError();
                }
            }
        }, defaultDelay);
    }


    /**
     * Falls back to the load-failed and tap-to-retry strings when the stored texts are empty.
     */
    public final void showNetworkError() {
        stopLoadingAnimation();
        setVisibility(VISIBLE);
        postInvalidate();

        getErrorTipsTextView().setVisibility(VISIBLE);

        getErrorImageView().setBackgroundResource(errorImageRes);

        errorMessageView.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(errorMessage)) {
            setErrorMessag(errorMessage);
        } else {
            setErrorMessag(R.string.prompt_load_failed);
        }

        if (!TextUtils.isEmpty(errorTips)) {
            setErrorTipsMsg(errorTips);
        } else {
            setErrorTipsMsg(R.string.prompt_tap_retry);
        }
    }


    /**
     * Unlike the other error screens there are no default strings: only non-empty stored texts
     * replace what the message and tip views already show.
     */
    public final void showNoData() {
        stopLoadingAnimation();
        setVisibility(VISIBLE);
        postInvalidate();

        getErrorTipsTextView().setVisibility(VISIBLE);

        getErrorImageView().setBackgroundResource(errorImageRes);

        if (!TextUtils.isEmpty(errorMessage)) {
            setErrorMessag(errorMessage);
        }

        errorMessageView.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(errorTips)) {
            setErrorTipsMsg(errorTips);

        }
    }

    public void setErrorMessag(int messageRes) {
        errorMessageView.setText(messageRes);
    }

    public void setErrorTipsMsg(int tipsId) {
        errorTipsView.setText(tipsId);
    }

    public void setErrorMessag(String message) {
        errorMessageView.setText(message);
    }

    public void setErrorTipsMsg(String tips) {
        errorTipsView.setText(tips);
    }

    /**
     * Tips follow three cases: null hides the tip line, empty shows the tap-to-retry default, and
     * anything else is shown as given. Example: setStateWithMessages(DATA_ERROR, "", null) shows
     * the load-failed message with no tip.
     */
    public final void showDataError() {
        stopLoadingAnimation();
        setVisibility(VISIBLE);
        postInvalidate();

        if (showLoading) {
            loadingTextView.setVisibility(VISIBLE);
        }

        getErrorTipsTextView().setVisibility(VISIBLE);

        getErrorImageView().setBackgroundResource(errorImageRes);

        errorMessageView.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(errorMessage)) {
            setErrorMessag(errorMessage);
        } else {
            setErrorMessag(R.string.prompt_load_failed);
        }

        if (errorTips == null) {
            getErrorTipsTextView().setVisibility(GONE);
        } else if (!TextUtils.isEmpty(errorTips)) {
            setErrorTipsMsg(errorTips);
        } else {
            setErrorTipsMsg(R.string.prompt_tap_retry);
        }
    }

    private ImageView getErrorImageView() {
        return errorImageView;
    }

    private TextView getErrorTipsTextView() {
        return errorTipsView;
    }

    public final void startLoadingAnimation(int resLoadingImageRes) {

        // The loading image goes in as the background, so the rotation below spins it; error
        // screens later replace the background and clear the animation.
        getErrorImageView().setBackgroundResource(resLoadingImageRes);

        // One full turn about the view's own centre every 2000 ms. A repeat count of INFINITE repeats it
        // forever, and the linear interpolator keeps the speed constant.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        getErrorImageView().startAnimation(rotateAnimation);
    }

    public final void stopLoadingAnimation() {
        // Removes the rotation started by startLoadingAnimation so the error image is drawn still.
        getErrorImageView().clearAnimation();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while loading or hidden; in NETWORK_ERROR, DATA_ERROR and NO_DATA they
        // go to errorListener if one is set.
        switch (state) {
            case LOADING:
                break;
            case HINDDEN:
                break;
            default:
                if (errorListener != null) {
                    errorListener.onClick(v);
                }
                break;
        }
    }
}
