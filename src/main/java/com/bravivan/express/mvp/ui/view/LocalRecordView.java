package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.db.model.MessageModel;

import java.util.List;

/**
 * Records here are db MessageModel items, not an mvp bean type; a message marked read is reported
 * by its position.
 */
public interface LocalRecordView extends BaseView {
    void showLocalRecords(List<MessageModel> mUnfinishedExpress);

    void onMessageMarkedRead(int position);
}
