package com.bravivan.express.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import com.bravivan.express.common.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** Draws the view as it is on screen, over the activity's window background. */
    public static Bitmap captureView(Activity activity, View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = activity.getWindow().getDecorView().getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a full-quality JPEG in the camera album (DCIM/Camera/&lt;millis&gt;.jpg) and
     * returns its path, or null when it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.e("saveBitmap " + file + ": " + e);
            return null;
        }
        return file.getAbsolutePath();
    }

    public static void saveImageCompat(Context context, Bitmap bitmap, String path, boolean addToGallery, int maxKb) {
        BitmapUtils.saveImage(context, bitmap, path, addToGallery, maxKb);
    }
}
