/* Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer), which no registry serves: marks a playback engine. */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
