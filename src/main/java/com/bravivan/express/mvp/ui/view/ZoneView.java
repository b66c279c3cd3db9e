package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.ZoneBean;

import java.util.List;

/**
 * One callback shows a list of zone entries.
 */
public interface ZoneView extends BaseView {
    void showZones(List<ZoneBean.ZoneListBean> mZoneLists);
}
