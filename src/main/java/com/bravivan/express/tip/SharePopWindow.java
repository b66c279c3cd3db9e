/*
 * Popup with two share targets for an invitation link. Both targets go through the
 * WeiChatShareUtils instance taken in the constructor. Every tap, including cancel, ends by
 * dismissing the popup.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.common.utils.WeiChatShareUtils;

public class SharePopWindow extends BasePopUpWindow implements View.OnClickListener{

    WeiChatShareUtils shareUtils;
    /**
     * Appended to the shared link as the code parameter.
     */
    private String shareCode;
    public SharePopWindow(Context context,String shareCode) {
        super(context);
        // Full screen width, taken from CacheManager.
        setContentWidth(CacheManager.getScreenWidth(context));
        shareUtils = WeiChatShareUtils.getInstance(context);
        this.shareCode = shareCode;
    }

    @Override
    protected View createContentView() {
        // Wires all three views to this class's onClick. Cancel has no case in the switch, so it
        // only reaches dismiss.
        View view = layoutInflater.inflate(R.layout.popupwindow_share, null);
        view.findViewById(R.id.share_circle_tv).setOnClickListener(this);
        view.findViewById(R.id.share_friend_tv).setOnClickListener(this);
        view.findViewById(R.id.cancle_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Both targets share the same link, title and description; only CIRCLE or SESSION differs.
        // currentUser.userInfo must be non-null when a share is tapped.
        switch (view.getId()){
            case R.id.share_circle_tv:
                // The name and code are URI-encoded so spaces or & can't break the query. For
                // example, a code "A B" is sent as "A%20B".
                shareUtils.shareWebpage("http://www.express-app.example/wc_download/expressApp.html?name="+ Uri.encode(AppConstants.currentUser.userInfo.name)+"&code="+Uri.encode(shareCode),
                        "hi 兄弟，快来下载青禾快递员App！","取件码可自主重发，还有充值特惠套餐！使用邀请码注册成功更可获赠积分大礼！","", WeiChatShareUtils.CircleOrSession.CIRCLE);
                break;
            case R.id.share_friend_tv:
                shareUtils.shareWebpage("http://www.express-app.example/wc_download/expressApp.html?name="+ Uri.encode(AppConstants.currentUser.userInfo.name)+"&code="+Uri.encode(shareCode),
                        "hi 兄弟，快来下载青禾快递员App！","取件码可自主重发，还有充值特惠套餐！使用邀请码注册成功更可获赠积分大礼！","", WeiChatShareUtils.CircleOrSession.SESSION);
                break;
        }
        dismiss();
    }
}
