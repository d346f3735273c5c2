/* Stand-in for GSYVideoPlayer's GSYStateUiListener (com.shuyu.gsyvideoplayer), which no registry serves: the player's new state. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
