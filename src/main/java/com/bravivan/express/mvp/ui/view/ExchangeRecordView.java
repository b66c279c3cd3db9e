/*
 * One callback shows a list of exchange record rows; no failure callback is declared.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.ExchangeRecordBean;

import java.util.List;

public interface ExchangeRecordView extends BaseView {
    void showExchangeRecords(List<ExchangeRecordBean.Rows> mRows);
}
