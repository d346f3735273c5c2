/*
 * Star-rating prompt: the user picks stars, then taps the title view, which doubles as the submit
 * control. Click and rating listeners are wired only in setListener, so a dialog without one
 * ignores input. Picking stars updates the title and logs app_star_guide_click. Submitting without
 * stars shows a toast and shakes the bar; otherwise it stores that the user rated, sends five
 * stars and lower ratings to separate listener callbacks, logs app_star_guide_submit and closes.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.widget.RatingBar;
import com.fentador.cylaro.widget.banner.util.BannerUtils;

import prefs.AppPrefs;

import java.util.HashMap;

public class RatingDialog extends Dialog {
    /**
     * Set by the first rating change and not cleared anywhere in this class; it gates submission.
     */
    public boolean hasRating;
    public RatingListener listener;

    public ImageView closeButton;
    public TextView titleView;
    public RatingBar ratingBar;

    public RatingDialog(@NonNull Context context) {
        super(context, R.style.SelectorDialogTheme);
        setContentView(R.layout.rating_dialog);
        closeButton = (ImageView) findViewById(R.id.closeRatingView);
        titleView = (TextView) findViewById(R.id.rating_submit_tv);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        setCanceledOnTouchOutside(false);
        setupWindow();
    }

    public static RatingDialog create(Context context) {
        RatingDialog dialog = new RatingDialog(context);
        // Unlike the constructor, create also turns off back-key cancel, so the user leaves
        // through the close button or a valid submit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public final void onSubmitClick(View v) {
        if (!hasRating) {
            ToastTool.showToastFromAnyThread(getContext().getString(R.string.rating_choose_stars));
            playShakeAnimation();
            return;
        }
        AppPrefs.setHasRated(true);
        float ratingValue = ratingBar.getRating();
        // Exact comparison: 5.0 goes to onFiveStarRating, while 4.5 or 4.0 go to onPartialRating.
        if (ratingValue == 5.0f) {
            listener.onFiveStarRating();
        } else {
            listener.onPartialRating();
        }
        // 上报
        HashMap params = new HashMap<>();
        // The event type embeds the float's text, so a 4.5 rating is sent as star_4.5 and five
        // stars as star_5.0.
        params.put("type", "star_" + ratingValue);
        EventHelp.INSTANCE.upload(getContext(), "app_star_guide_submit", params);
        dismiss();
    }

    public final void onRatingChanged(float eventData) {
        hasRating = true;
        // The selected state marks the submit title as active once any rating exists, and its text
        // then follows the chosen value.
        titleView.setSelected(true);
        if (eventData == 5.0f) {
            titleView.setText(R.string.rating_title_love);
        } else {
            titleView.setText(R.string.rating_title_thanks);
        }
        HashMap params = new HashMap<>();
        params.put("type", "star_" + eventData);
        EventHelp.INSTANCE.upload(getContext(), "app_star_guide_click", params);
    }

    public final void onCloseClick(View v) {
        HashMap params = EventParams.of("type", "close");
        EventHelp.INSTANCE.upload(getContext(), "app_star_guide_click", params);
        dismiss();
    }

    public RatingDialog setListener(RatingListener listener) {
        this.listener = listener;
        titleView.setOnClickListener(view -> onSubmitClick(view));
        ratingBar.setOnRatingChangeListener(eventData -> onRatingChanged(eventData));
        closeButton.setOnClickListener(view -> onCloseClick(view));
        return this;
    }

    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_rating_dialog);
            WindowManager windowManager = window.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Width is fixed at 320dp converted to pixels; height follows the content.
            window.setLayout(BannerUtils.dp2px(320.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void playShakeAnimation() {
        // Clearing first restarts the shake when submit is tapped again during a running
        // animation.
        ratingBar.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        animation.setFillAfter(false);
        // One repeat in REVERSE mode plays the shake forward and then back; with fillAfter false
        // the bar ends at its original position.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        ratingBar.startAnimation(animation);
    }

    public interface RatingListener {
        void onFiveStarRating();
        void onPartialRating();
    }
}
