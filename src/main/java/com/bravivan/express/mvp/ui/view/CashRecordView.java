package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.BalanceFilterBean;
import com.bravivan.express.mvp.model.bean.CashRecordBean;

import java.util.List;

/**
 * Cash record rows and balance filter rows come through separate callbacks, so neither depends on
 * the other.
 */
public interface CashRecordView extends BaseView {
    void showCashRecords(List<CashRecordBean.RowsBean> mRows);

    void showBalanceFilters(List<BalanceFilterBean.Rows> rows);
}
