/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which no registry
 * serves: tracks the one player that last started and pauses, resumes or releases it.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYBaseVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    /** The tag of the player that last started, or "" when none. */
    public String getPlayTag() {
        return current == null ? "" : current.getPlayTag();
    }

    /** The list position of the player that last started, or -22 when none. */
    public int getPlayPosition() {
        return current == null ? -22 : current.getPlayPosition();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
        INSTANCE.current = null;
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.current != null) INSTANCE.current.onVideoResume();
    }

    /** Leaves a fullscreen player; returns true when there was one. The stand-in builds none. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
