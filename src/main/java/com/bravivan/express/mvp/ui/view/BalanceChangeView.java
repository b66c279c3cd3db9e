/*
 * Delivers balance change rows and the filter types for them through separate callbacks, so either
 * can arrive first.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.BalanceChangeRecordBean;
import com.bravivan.express.mvp.model.bean.RecordFilterBean;

import java.util.List;

public interface BalanceChangeView extends BaseView {
    void showBalanceChanges(List<BalanceChangeRecordBean.Rows> rows);

    /**
     * Filter types come as their own list, independent of the rows shown.
     */
    void showBalanceFilterTypes(List<RecordFilterBean.TypeList> typeLists);
}
