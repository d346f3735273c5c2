/* Stand-in for GSYVideoPlayer's IjkPlayerManager (com.shuyu.gsyvideoplayer), which no registry serves. The stand-in player plays with android.media.MediaPlayer whichever engine is chosen. */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
}
