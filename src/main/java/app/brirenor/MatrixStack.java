/*
 * Keeps model, view and projection matrices for OpenGL drawing with android.opengl.Matrix, using
 * column-major 16-float arrays. Transforms change currentMatrix in place, and push/pop save and
 * restore it. getMvpMatrix combines all three into a new array.
 */
package app.brirenor;

import android.opengl.Matrix;

import java.util.Arrays;
import java.util.Stack;

public class MatrixStack {
    /**
     * Stays all zeros until setFrustum or setOrtho runs. Until then getMvpMatrix returns a zero
     * matrix, as it also does before setLookAt fills viewMatrix.
     */
    public float[] projectionMatrix = new float[16];
    /**
     * Starts as the identity, so drawing with no transforms leaves coordinates unchanged.
     */
    public float[] currentMatrix = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    public float[] viewMatrix = new float[16];
    public Stack<float[]> matrixStack = new Stack<>();

    public void setLookAt(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ) {
        Matrix.setLookAtM(this.viewMatrix, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    public void setFrustum(float left, float right, float bottom, float top, float near, float far) {
        Matrix.frustumM(this.projectionMatrix, 0, left, right, bottom, top, near, far);
    }

    public void setOrtho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(this.projectionMatrix, 0, left, right, bottom, top, near, far);
    }

    public void pushMatrix() {
        // Pushes a copy so that later translate, rotate or scale calls on currentMatrix cannot
        // change the saved state.
        float[] copy = Arrays.copyOf(this.currentMatrix, 16);
        this.matrixStack.push(copy);
    }

    public void popMatrix() {
        // Throws EmptyStackException if there was no matching pushMatrix.
        this.currentMatrix = this.matrixStack.pop();
    }

    public void translate(float x, float y, float z) {
        Matrix.translateM(this.currentMatrix, 0, x, y, z);
    }

    public void rotate(float angle, float x, float y, float z) {
        Matrix.rotateM(this.currentMatrix, 0, angle, x, y, z);
    }

    public void scale(float x, float y, float z) {
        Matrix.scaleM(this.currentMatrix, 0, x, y, z);
    }

    /**
     * Computes projection × (view × model). With the identity model, a point passes through the
     * view and then the projection only.
     */
    public float[] getMvpMatrix() {
        float[] result = new float[16];
        float[] viewModel = new float[16];
        Matrix.multiplyMM(viewModel, 0, this.viewMatrix, 0, this.currentMatrix, 0);
        Matrix.multiplyMM(result, 0, this.projectionMatrix, 0, viewModel, 0);
        return result;
    }

    /**
     * Only drops saved matrices; currentMatrix keeps its value.
     */
    public void clearStack() {
        this.matrixStack.clear();
    }
}
