package com.bravivan.express.mvp.ui.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the result of the gallery pick or camera intent into a file path for the web upload.
 */
class ImageFileResolver {

    /**
     * The Uri is the result's data, or else the EXTRA_OUTPUT the camera intent was given. A file
     * Uri gives its path; a content Uri gives the MediaStore DATA column. Null when neither is
     * known (e.g. a FileProvider Uri, which has no DATA column).
     */
    static String resolveImagePath(Activity activity, Intent pendingIntent, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            uri = pendingIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        }
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }
}
