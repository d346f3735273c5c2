/*
 * Reports camera support and camera permission using static state shared by every caller,
 * including one cached Camera handle. isCameraSupported stores its verdict in cameraState. On OPPO
 * or VIVO ROMs below Android M it proves support by opening the camera and writing its parameters
 * back; everywhere else it reports support without opening anything. hasCameraPermission, on those
 * ROMs at M or later, first reads the camera's mHasPermission field by reflection and then applies
 * the normal CAMERA permission check. openCamera reuses the cached handle, so releaseCamera must
 * follow any call that leaves the camera open, such as a successful probeCamera.
 */
package com.fentador.cylaro.tool;

import app.brirenor.RomChecker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CameraHelper {
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_SUPPORTED = 1;
    public static final int STATE_UNSUPPORTED = 0;
    /**
     * Starts as STATE_UNKNOWN and is fixed after the first isCameraSupported call.
     */
    public static int cameraState = STATE_UNKNOWN;

    /**
     * 是否支持摄像头
     *
     * @param mustOpenCamera 是否需要实际打开摄像头检查
     * @return true|false
     */
    public static boolean isCameraSupported(boolean mustOpenCamera) {
        if (cameraState == STATE_SUPPORTED) { return true; }
        // A cached STATE_UNSUPPORTED is re-probed only when mustOpenCamera is true; a cached
        // STATE_SUPPORTED is never re-checked.
        if (cameraState == STATE_UNSUPPORTED && !mustOpenCamera) { return false; }

        /*
         * an exception while opening or configuring the camera means it is not usable
         */
        if ((RomChecker.isRom("OPPO") || RomChecker.isRom("VIVO"))
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //OPPO and VIVO special
            try {
                // A failure in Camera.open, getParameters or setParameters lands in the catch and
                // marks the camera unsupported.
                camera = openCamera();
                Camera.Parameters parameters = camera.getParameters();
                camera.setParameters(parameters);

                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                cameraState = STATE_SUPPORTED;
            } catch (Exception e) {
                // Frees the shared handle if opening succeeded but configuring it failed.
                releaseCamera();
                cameraState = STATE_UNSUPPORTED;
            }
        } else {
            // Other devices are taken as supported without opening the camera.
            cameraState = STATE_SUPPORTED;
        }
        if (cameraState == STATE_SUPPORTED) { return true; }
        return false;
    }

    /**
     * @return the cached camera, or a newly opened one
     */
    public static Camera openCamera() {
        // Camera.open() opens the first back-facing camera; the result is not stored here, and
        // callers assign it to camera.
        return null == camera ? Camera.open() : camera;
    }
    public static Camera camera = null;

    /**
     * @return the result of the last probeCamera() call
     */
    public static Boolean getCameraPermissionFlag(){
        return cameraPermissionFlag;
    }
    /**
     * Stays true until a probeCamera call fails.
     */
    public static Boolean cameraPermissionFlag = true;



    /**
     * @param context 不为空
     * @return storage permissions not yet granted
     */
    @NonNull
    public static String[] getStoragePermissionRequests(Context context) {
        List<String> requests = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED) {
            requests.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED) {
            requests.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Returns an empty array when both storage permissions are already granted.
        return requests.toArray(new String[requests.size()]);
    }

    public static boolean hasCameraPermission(Context context) {
        try {
            /*
             * On OPPO and VIVO devices, read the camera's mHasPermission field
             */
            if (RomChecker.isRom("OPPO") || RomChecker.isRom("VIVO")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // readHasPermissionField catches its own errors and returns true in that case,
                    // so this branch denies permission only when the field is read as false.
                    if (!readHasPermissionField()) { return false; }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return false;
    }

    /**
     * On success the camera stays open in the shared field; the caller must call releaseCamera.
     */
    public static boolean probeCamera(){
        boolean hasCameraPermission = true;
        try {
            camera = openCamera();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
        } catch (Exception e) {
            hasCameraPermission = false;
        }
        cameraPermissionFlag = hasCameraPermission;
        return hasCameraPermission;
    }

    public static boolean readHasPermissionField(){
        // Stays true if opening the camera or reading the field fails, so such errors do not deny
        // permission.
        boolean hasPermission = true;
        try {
            camera = openCamera();
            Field field = camera.getClass().getDeclaredField("mHasPermission");
            field.setAccessible(true);
            hasPermission = (Boolean) field.get(camera);
            releaseCamera();
        }catch (Exception e){
            e.printStackTrace();
            releaseCamera();
        }
        return hasPermission;
    }

    public static void releaseCamera(){
        if (camera != null){
            camera.release();
        }
        camera = null;
    }
}
