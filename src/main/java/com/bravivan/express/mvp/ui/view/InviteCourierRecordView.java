package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.InviteCourierRecordBean;

import java.util.List;

/**
 * One callback shows the invite courier records as a list of Data items.
 */
public interface InviteCourierRecordView extends BaseView {
    void showInviteCourierRecords(List<InviteCourierRecordBean.Data> mInviteCourierRecords);
}
