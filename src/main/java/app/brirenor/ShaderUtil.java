/*
 * Builds OpenGL ES 2.0 shader programs from source kept in raw resources:
 * compileShaderFromResource reads the text through RawResourceReader and hands it to
 * compileShader, and createProgram compiles the vertex shader, then the fragment shader, attaches
 * both and links them. Failures are reported as 0, the value GL uses for no object, after the
 * failed shader or program is deleted and its log is sent to Sentry's logcat adapter. Every call
 * needs a current GL context on the calling thread.
 */
package app.brirenor;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

public class ShaderUtil {
    public static final String TAG = "ShaUtil";

    public static int createProgram(Context context, int vertexResource, int fragmentResource) {
        // Create the shaders, vertex, fragment, then program.
        final int vertexShader = ShaderUtil.compileShaderFromResource(context,GLES20.GL_VERTEX_SHADER,vertexResource);
        // A failed vertex shader stops here before the fragment shader is compiled, and callers
        // get the same 0 as for a link failure.
        if (vertexShader == 0)
            return 0;
        final int fragmentShader = ShaderUtil.compileShaderFromResource(context,GLES20.GL_FRAGMENT_SHADER, fragmentResource);
        if (fragmentShader == 0)
            return 0;
        int program = GLES20.glCreateProgram();
        // glCreateProgram itself returns 0 on failure, in which case nothing is attached and 0 is
        // returned.
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            Log.d(TAG, "Attach Vertex Shader");
            GLES20.glAttachShader(program, fragmentShader);
            Log.d(TAG, "Attach Fragment Shader");
            // Link the program
            GLES20.glLinkProgram(program);
            // Note the link status.
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] != GLES20.GL_TRUE) {
                SentryLogcatAdapter.e(TAG, "Could not link program:" + GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                program = 0;
            }

        }
        return program;
    }

    public static int compileShader(int type, String shader) {
        // Create the shader, load it, compile it then return it.
        int shaderHandle = GLES20.glCreateShader(type);
        if (shaderHandle != 0) {
            GLES20.glShaderSource(shaderHandle, shader);
            GLES20.glCompileShader(shaderHandle);
            int[] shaderStatus = new int[1];
            GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, shaderStatus, 0);
            // 0 is GL_FALSE, and the shader log must be read before glDeleteShader frees the
            // handle.
            if (shaderStatus[0] == 0) {
                SentryLogcatAdapter.e(TAG, "Could not compile shader:" + type);
                SentryLogcatAdapter.e(TAG, "GLES20 Error:" + GLES20.glGetShaderInfoLog(shaderHandle));
                GLES20.glDeleteShader(shaderHandle);
                shaderHandle = 0;
            }
        }
        return shaderHandle;
    }

    public static int compileShaderFromResource(Context context, int shaderType, int resourceId) {
        String shader = RawResourceReader.readRawResource(context,resourceId);
        return compileShader(shaderType, shader);
    }
}
