package com.bravivan.express.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import com.bravivan.express.common.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;

    /** Decodes a photo file at the largest power-of-two reduction that still covers 720 x 1280. */
    public static Bitmap decodeSampledFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH && options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap to path as a JPEG, lowering the quality in steps of 10 (not below 10) until
     * it is at most maxKb kilobytes. With addToGallery the file is also scanned into the gallery.
     */
    public static void saveImage(Context context, Bitmap bitmap, String path, boolean addToGallery, int maxKb) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() / 1024 > maxKb && quality > 10) {
            bytes.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            Logger.e("saveImage " + path + ": " + e);
            return;
        }
        if (addToGallery) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }
}
