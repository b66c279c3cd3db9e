package com.bravivan.express.scan;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.bravivan.express.R;
import com.bravivan.express.scan.camera.CameraManager;
import com.bravivan.express.scan.view.ViewfinderResultPointCallback;
import com.bravivan.express.scan.view.ViewfinderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scanner screen: shows the camera preview in the layout's R.id.preview_view SurfaceView, decodes
 * preview frames one at a time on a background thread, and hands the first decoded text to
 * onDecodeText on the main thread.
 */
public abstract class BaseScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Set by initScanView; receives the decoder's possible result points.
     */
    protected ViewfinderView viewfinderView;

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private boolean hasSurface;

    /**
     * Sets the content view and assigns viewfinderView.
     */
    public abstract void initScanView();

    public abstract void onDecodeText(String text);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraManager.init(this);
        initScanView();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(viewfinderView));
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
        decodeThread.quit();
        if (!hasSurface) {
            ((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            // No camera, or the camera permission was refused.
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(this);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        final Camera.Size size = camera.getParameters().getPreviewSize();
        decodeHandler.post(() -> decode(data, size.width, size.height));
    }

    /**
     * Decodes one preview frame: the luminance (Y) plane of an NV21 frame of width x height in the
     * camera's landscape orientation. It is turned a quarter clockwise to the portrait screen first,
     * so barcodes held across the screen lie across the rows. Found text goes to onDecodeText on
     * the main thread; otherwise the viewfinder is redrawn and the next frame is requested.
     */
    protected void decode(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false))));
        } catch (ReaderException e) {
            // nothing in this frame
        } finally {
            reader.reset();
        }
        final Result found = result;
        mainHandler.post(() -> {
            if (found != null) {
                onDecodeText(found.getText());
            } else {
                viewfinderView.redraw();
                CameraManager.get().requestPreviewFrame(this);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview keeps the camera's default size whatever the surface size.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
