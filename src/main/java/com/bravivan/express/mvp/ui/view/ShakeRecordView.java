package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.ShakeRecordBean;

import java.util.List;

/**
 * Each delivery passes the current page along with the shake records.
 */
public interface ShakeRecordView extends BaseView {
    void showShakeRecords(int currentPage, List<ShakeRecordBean.ShakeRecord> mShakes);
}
