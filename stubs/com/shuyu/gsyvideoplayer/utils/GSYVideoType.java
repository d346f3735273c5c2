/* Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer), which no registry serves: the render type in use (0 = TextureView) and the show type (how the picture fits its view), shared by all players. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;

    /** The video's own aspect ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Fills the view. */
    public static final int SCREEN_TYPE_FULL = 1;
    public static final int SCREEN_TYPE_18_9 = 2;
    public static final int SCREEN_TYPE_4_3 = 3;

    private static int renderType = TEXTURE;
    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getRenderType() {
        return renderType;
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
