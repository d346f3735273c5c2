package shatter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.brirenor.MatrixStack;
import app.brirenor.ShaderUtil;

/**
 * Renders a snapshot of the lock view cut into pieces that fall apart and fade out once played.
 */
public class ShatterController implements GLSurfaceView.Renderer {
    public static final int COLUMNS = 4;
    public static final int ROWS = 6;
    public static final long DURATION_MS = 600;

    private static final String VERTEX_SHADER =
            "uniform mat4 uMvp;attribute vec2 aPos;attribute vec2 aTex;varying vec2 vTex;"
                    + "void main(){vTex=aTex;gl_Position=uMvp*vec4(aPos,0.0,1.0);}";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;uniform sampler2D uTex;uniform float uAlpha;varying vec2 vTex;"
                    + "void main(){vec4 c=texture2D(uTex,vTex);gl_FragColor=vec4(c.rgb,c.a*uAlpha);}";

    private final GLSurfaceView surfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MatrixStack matrixStack = new MatrixStack();
    private final FloatBuffer quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private ShatterAnimListener animListener;
    private Bitmap bitmap;
    private boolean bitmapLoaded;
    private int program;
    private int texture;
    private float width;
    private float height;
    private long playStart;
    private boolean finished;

    public ShatterController(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setAnimListener(ShatterAnimListener listener) {
        this.animListener = listener;
    }

    /**
     * The snapshot to break; it is uploaded on the next frame.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bitmapLoaded = false;
        surfaceView.requestRender();
    }

    /**
     * Starts the pieces moving.
     */
    public void play() {
        playStart = SystemClock.uptimeMillis();
        finished = false;
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Tells the listener that the lock is going away.
     */
    public void start() {
        if (animListener != null) {
            animListener.onDismissRequest();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int vertex = ShaderUtil.compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = ShaderUtil.compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        texture = textures[0];
        bitmapLoaded = false;
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        GLES20.glViewport(0, 0, w, h);
        width = w;
        height = h;
        matrixStack.setOrtho(0, w, h, 0, -1, 1);
        matrixStack.setLookAt(0, 0, 1, 0, 0, 0, 0, 1, 0);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        if (!bitmapLoaded) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmapLoaded = true;
        }
        float progress = playStart == 0 ? 0 : Math.min(1f, (SystemClock.uptimeMillis() - playStart) / (float) DURATION_MS);
        GLES20.glUseProgram(program);
        int mvp = GLES20.glGetUniformLocation(program, "uMvp");
        int alpha = GLES20.glGetUniformLocation(program, "uAlpha");
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        GLES20.glUniform1f(alpha, 1f - progress);
        float pieceW = width / COLUMNS;
        float pieceH = height / ROWS;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                // Each piece falls faster the lower it sits, drifts away from the middle and turns.
                float drift = (column - (COLUMNS - 1) / 2f) * pieceW * progress;
                float fall = progress * progress * height * (0.5f + row / (float) ROWS);
                matrixStack.pushMatrix();
                matrixStack.translate(column * pieceW + pieceW / 2 + drift, row * pieceH + pieceH / 2 + fall, 0);
                matrixStack.rotate(progress * (column % 2 == 0 ? 90 : -90), 0, 0, 1);
                GLES20.glUniformMatrix4fv(mvp, 1, false, matrixStack.getMvpMatrix(), 0);
                float u0 = column / (float) COLUMNS;
                float v0 = row / (float) ROWS;
                float u1 = (column + 1) / (float) COLUMNS;
                float v1 = (row + 1) / (float) ROWS;
                quad.clear();
                quad.put(new float[]{
                        -pieceW / 2, -pieceH / 2, u0, v0,
                        pieceW / 2, -pieceH / 2, u1, v0,
                        -pieceW / 2, pieceH / 2, u0, v1,
                        pieceW / 2, pieceH / 2, u1, v1});
                quad.position(0);
                GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
                GLES20.glEnableVertexAttribArray(pos);
                quad.position(2);
                GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, quad);
                GLES20.glEnableVertexAttribArray(tex);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                matrixStack.popMatrix();
            }
        }
        if (progress >= 1f && !finished) {
            finished = true;
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (animListener != null) {
                        animListener.onLockDismissed();
                    }
                }
            });
        }
    }
}
