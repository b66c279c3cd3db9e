package com.bravivan.express.scan.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for the scan screen (portrait), shows its preview in a SurfaceHolder and
 * hands single preview frames to a callback. init must run before get.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera once and points its preview at the holder, turned for a portrait screen,
     * with continuous focus where the camera has it.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setDisplayOrientation(90);
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Turns the torch on when it is off and off when it is on, on a camera that has one.
     */
    public void switchFlashlight() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())
                        ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * The next preview frame goes to the callback (on the thread that opened the camera). Nothing
     * happens while the preview is stopped.
     */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    /**
     * The viewfinder rectangle in screen pixels: three quarters of the screen width, half as tall
     * (the shape of a parcel barcode), centred.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels * 3 / 4;
            int height = width / 2;
            int left = (metrics.widthPixels - width) / 2;
            int top = (metrics.heightPixels - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }
}
