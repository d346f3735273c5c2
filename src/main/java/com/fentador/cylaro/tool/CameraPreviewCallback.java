/*
 * Opens the front-facing camera on a background thread when its preview surface appears, and frees
 * it when the surface goes away. It also takes still photos, which are rotated and saved as PNG
 * into the ImageCache. surfaceCreated and releaseCamera lock the same instance, and the volatile
 * isDestroyed flag lets the opening thread notice a surface that was destroyed while it worked.
 * takePhoto does nothing until a camera has been opened, and the isTakingPicture flag lets only
 * one capture run at a time.
 */
package com.fentador.cylaro.tool;

import com.fentador.cylaro.tool.picture.PictureHandleTool;
import app.media.ImageCache;
import prefs.AppPrefs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class CameraPreviewCallback implements SurfaceHolder.Callback {
    public static final String TAG = "SurfaceHolder";
    /**
     * Written by the opening thread and cleared by releaseCamera; it is volatile so takePhoto on
     * another thread sees the latest instance or null.
     */
    public volatile Camera camera;
    /**
     * Held weakly so this callback does not keep the Activity alive; it stays null with the
     * no-argument constructor, which makes the preview use a fixed orientation of 90.
     */
    public WeakReference<Activity> activityRef = null;
    public final int limit = 100;
    /**
     * True from a takePicture call until its callback runs, or reset if takePicture throws.
     */
    public boolean isTakingPicture = false;
    public volatile boolean isDestroyed = false;

    public CameraPreviewCallback(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public CameraPreviewCallback() {
    }

    /**
     * Maps the screen rotation to the angle passed to setDisplayOrientation: ROTATION_0 gives 90,
     * ROTATION_90 gives 0, ROTATION_180 gives 270, ROTATION_270 gives 180, and any other value
     * gives 0.
     */
    public static int getDisplayOrientation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 90;
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
        }
        return 0;
    }

    /**
     * Synchronized on this instance, the same lock the opening thread holds, so a release cannot
     * run in the middle of opening and configuring.
     */
    public final synchronized void releaseCamera() {
        if (this.camera != null) {
            // A failing stopPreview is swallowed so that release is still attempted.
            try {
                this.camera.stopPreview();
            } catch (Exception e) {
                String message = e.getMessage();
            }
            try {
                this.camera.release();
            } catch (Exception e2) {
                String message2 = e2.getMessage();
            } catch (Throwable th) {
                // On an Error or other non-Exception throwable, the field is still cleared before
                // rethrowing, so later calls see no camera.
                this.camera = null;
                throw th;
            }
            this.camera = null;
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        isDestroyed = false;
        // Camera.open and the setup run off the calling thread through ThreadUtils.execute, so
        // surfaceCreated returns at once.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    int cameraCount = Camera.getNumberOfCameras();
                    // Takes the first front-facing camera and breaks; with no front camera nothing
                    // is opened and camera keeps its current value.
                    for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                        Camera.getCameraInfo(camIdx, cameraInfo);
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                          synchronized (CameraPreviewCallback.this) {
                            camera = Camera.open(camIdx);
                            camera.setPreviewDisplay(holder);

                            if (activityRef != null) {
                                Activity ctx = activityRef.get();
                                camera.setDisplayOrientation(getDisplayOrientation(ctx));
                            } else {
                                camera.setDisplayOrientation(90);
                            }

                            camera.startPreview();

                            // surfaceDestroyed may have run before this block took the lock, while
                            // camera was still null and releaseCamera did nothing; this check
                            // releases the camera that was just opened. The nested releaseCamera
                            // call reenters the lock already held.
                            if (isDestroyed) {
                                releaseCamera();
                                return;
                            }

                            configureCameraParameters();
                            break;
                          }
                        }
                    }
                } catch (Throwable throwable) {
                    // Any failure while opening or configuring is only logged and is not reported
                    // to the caller.
                    throwable.printStackTrace();
                    String message = throwable.getMessage();
                }
            }
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Set before releasing so that an opening thread still running sees it at its isDestroyed
        // check.
        isDestroyed = true;
        releaseCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    // Save a Bitmap to selected path
    public void saveBitmap(Bitmap bitmap, File file) {
        try {
            // An existing file is deleted first and then rewritten; every exception is printed and
            // swallowed, so the caller gets no failure signal.
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream output = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument of 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
                output.flush();
            } finally {
                output.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects camera to be open; it is called from inside the opening block while the lock is
     * held.
     */
    public final void configureCameraParameters() {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setJpegQuality(100);

        // Sets the picture size to the current preview size; if the camera rejects that, fresh
        // parameters are fetched and only JPEG format and quality 100 are applied.
        try {
            int height = parameters.getPreviewSize().height;
            int width = parameters.getPreviewSize().width;
            // 这里直接赋值
            parameters.setPreviewSize(width, height);
            parameters.setPictureSize(width, height);
            camera.setParameters(parameters);
        } catch (Throwable t) {
            parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setJpegQuality(100);
            camera.setParameters(parameters);
        }
    }

    public void takePhoto() {
        // Reads the flag and a snapshot of the volatile camera once, so the null check and
        // takePicture use the same instance.
        boolean isCaptureLimitReached = this.isTakingPicture;
        Camera camera = this.camera;
        if (isCaptureLimitReached == false && camera != null) {
            try {
                final Camera previewCamera = camera;
                // Set before takePicture so that a second call made while the capture is pending
                // does nothing.
                this.isTakingPicture = true;
                previewCamera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // The preview stops with each capture; it is restarted so the next
                        // takePhoto can capture again.
                        try {
                            camera.startPreview();
                        } catch (Exception e) {
                            String message = e.getMessage();
                        }
                        // Cleared right after the preview restarts, so a new capture may start
                        // while the previous photo is still being saved.
                        isTakingPicture = false;
                        final Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
                        // Rotating, saving the file and persisting the cache run on a background
                        // thread rather than in the camera callback.
                        ThreadUtils.execute(new Runnable() {

                            @Override
                            public void run() {
                                AppPrefs.setShowSelfieTipsDialog(true);
                                String aPath = ImageCache.getInstance().newImagePath();

                                // The decoded photo is rotated by 270 degrees, and that rotated
                                // bitmap serves as both the thumbnail and the saved file.
                                Bitmap rotated = PictureHandleTool.INSTANCE.rotateBitmapFromInfo(270, photo);

                                // cache bitmap for show thumbnail
                                ImageCache.getInstance().thumbnail = rotated;
                                saveBitmap(rotated, new File(aPath));
                                ImageCache.getInstance().saveCacheAsync();
                            }
                        });
                    }
                });
            } catch (Throwable t) {
                // If takePicture itself throws, the flag is reset so later calls are not blocked.
                this.isTakingPicture = false;
                final String message = t.getMessage();
            }
        }
    }
}
