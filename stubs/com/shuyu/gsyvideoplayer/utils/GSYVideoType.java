/* Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer), which no registry serves: the render type in use (0 = TextureView). */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int renderType = 0;

    public static int getRenderType() {
        return renderType;
    }
}
