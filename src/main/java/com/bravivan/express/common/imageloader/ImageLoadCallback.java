/*
 * Receives a success or failure notice when an image load finishes.
 */
package com.bravivan.express.common.imageloader;

public interface ImageLoadCallback {
    void onLoadSuccess();
    void onLoadFailed();
}
