/* Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer), which no registry serves: turns the activity back to portrait. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtils {
    private Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
    }

    /** The player is not used by the stand-in: turning is done on the activity only. */
    public OrientationUtils(Activity activity, com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    /** The player and option are not used by the stand-in: turning is done on the activity only. */
    public OrientationUtils(Activity activity, com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer player, Object option) {
        this.activity = activity;
    }

    /** Flips the activity between portrait and landscape. */
    public void resolveByClick() {
        if (activity == null || !enable) return;
        activity.setRequestedOrientation(
                activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Turns the activity to portrait; returns the delay (ms) before the layout should change back. */
    public int backToProtVideo() {
        if (activity == null || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void releaseListener() {
        activity = null;
    }
}
