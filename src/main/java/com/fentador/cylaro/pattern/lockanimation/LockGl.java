/*
 * A GLSurfaceView set up for an OpenGL ES 2.0 renderer that draws above its window and redraws
 * only on request.
 */
package com.fentador.cylaro.pattern.lockanimation;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class LockGl extends GLSurfaceView {
    public LockGl(Context context) {
        super(context);
    }

    public LockGl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configureRenderer(GLSurfaceView.Renderer renderer) {
        // reqGlEsVersion holds the major version in its upper 16 bits, so a value below 131072
        // means no ES 2.0 and the renderer is refused.
        if (((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion < 131072) {
            throw new UnsupportedOperationException();
        }
        // These settings must come before setRenderer, which GLSurfaceView allows only once.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
        getHolder().setFormat(-2);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        setZOrderOnTop(true);
    }
}
