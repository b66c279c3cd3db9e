package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.IntegralRecordBean;

import java.util.List;

/**
 * Declares a failure callback beside the success one, so a failed load is reported without rows.
 */
public interface IntegralRecordView extends BaseView {
    void showIntegralRecords(List<IntegralRecordBean.Rows> mRows);

    void showIntegralRecordsFailed();
}
