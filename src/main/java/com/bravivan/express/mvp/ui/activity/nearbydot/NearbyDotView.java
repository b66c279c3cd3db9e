/*
 * Callbacks through which a loaded outlet list, or the text result of a collect request, reaches
 * NearbyDotFragment.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.ui.view.BaseView;

import java.util.List;

public interface NearbyDotView extends BaseView {
    void showDots(List<NearbydotBean.DataBean> list);

    void showCollectResult(String data);
}
