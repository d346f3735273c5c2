// Stand-in for the jeffmony m3u8library (no registry serves it): the listener of VideoProcessor.
package com.jeffmony.m3u8library.listener;

public interface IVideoTransformListener {
    void onTransformProgress(float progress);

    void onTransformFinished();

    void onTransformFailed(Exception e);
}
