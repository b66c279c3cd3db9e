package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.RechargeRecordBean;

import java.util.List;

/**
 * Each delivery passes the current page with its recharge records, so the implementer can tell the
 * first page from later ones.
 */
public interface RechargeRecordView extends BaseView {
    void showRechargeRecords(int currentPage, List<RechargeRecordBean.RechargeRecord> mRecharge);
}
