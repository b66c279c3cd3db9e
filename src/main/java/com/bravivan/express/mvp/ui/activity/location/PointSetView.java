/*
 * Callback the point-set screen gets after a successful upload.
 */
package com.bravivan.express.mvp.ui.activity.location;

import com.bravivan.express.mvp.ui.view.BaseView;

public interface PointSetView extends BaseView {
    void onUploadSuccess();
}
