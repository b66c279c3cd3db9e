package com.bravivan.express.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.data.NewMsgEvent;
import com.bravivan.express.db.DBHelper;
import com.bravivan.express.db.dao.MsgDao;
import com.bravivan.express.db.model.MessageModel;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.PushMessageBean;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Receives "com.bravivan.express.notify" (registered by HomeActivity) when a push announces a new
 * message, fetches the message from the server, stores it for the message list and posts
 * NewMsgEvent so Home refreshes its badge and list.
 *
 * Extras of the broadcast:
 *   "msgId" (int)  id of the message on the server;
 *   "type"  (int)  MessageModel type; 0 (system notice) is fetched as news by id, any other
 *                  type as a pushed courier message.
 */
public class NotifyReceiver extends BroadcastReceiver {

    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        final Context appContext = context.getApplicationContext();
        final int type = intent.getIntExtra(EXTRA_TYPE, MessageModel.TYPE_SYSTEM_NOTICE);
        int msgId = intent.getIntExtra(EXTRA_MSG_ID, 0);
        new CourierApiModel().getPushMessages(type, msgId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PushMessageBean>() {
                    @Override
                    public void onSuccess(PushMessageBean bean) {
                        PushMessageBean.MessageBean msg = type == MessageModel.TYPE_SYSTEM_NOTICE ? bean.news : bean.row;
                        MessageModel model = new MessageModel();
                        model.id = msg.id;
                        model.type = type;
                        // Stored under the courier signed in on this device, whom the push was for.
                        model.courierId = AppConstants.currentUser.userInfo.id;
                        model.courierNo = msg.courierNo;
                        model.title = msg.title != null ? msg.title : msg.msgTitle;
                        model.content = msg.content != null ? msg.content : msg.msgContent;
                        model.createDate = msg.createDate;
                        // The list shows a courier message's text from imgUrl (MessageAdapter).
                        model.imgUrl = type == MessageModel.TYPE_SYSTEM_NOTICE ? msg.imgUrl : model.content;
                        model.contentUrl = msg.contentUrl;
                        new MsgDao(new DBHelper(appContext)).saveMessage(model);
                        BusProvider.getBus().post(new NewMsgEvent());
                    }

                    @Override
                    public void onFailure(String desc) {
                        Log.w("NotifyReceiver", "push message not fetched: " + desc);
                    }
                });
    }
}
