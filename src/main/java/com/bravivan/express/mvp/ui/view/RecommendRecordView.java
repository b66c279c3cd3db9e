package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.RecommendRecordBean;

import java.util.List;

/**
 * One callback shows the recommend records as a list of Data items.
 */
public interface RecommendRecordView extends BaseView {
    void showRecommendRecords(List<RecommendRecordBean.Data> mRecommendRecords);
}
