/*
 * Renders a delivery certificate for one parcel, received in the intent extras under
 * "expressDetailItem", and lets the user save it as an image. handleIntent reads the courier's
 * company and courier code from UserBean, applies one asset font to the text views, and then calls
 * fillCertificateText to build the paragraphs from the parcel's fields. The save action captures
 * the fl_cut frame and shows a saved-screenshot dialog through shareHelper, which is created at
 * the end of handleIntent and so exists before any click.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.ImageUtils;
import com.bravivan.express.common.utils.DateUtils;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.tip.TipDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExpressCertificateActivity extends BaseActivity {

    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_way)
    TextView mTvWay;
    @BindView(R.id.tv_open_time)
    TextView mTvOpenTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.fl_cut)
    FrameLayout mFlCut;

    private ExpressStatusBean.ExpressStatus expressStatus;
    private String receiverMobile;
    private Bundle extras;
    private TipDialog2 shareHelper;
    private String companyName;
    private String courcerName;

    private String openDate;
    private String courcerCode;
    private String sendWay;
    private long receiveTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_certificate;
    }

    @Override
    public void handleIntent(Intent intent) {
        showBackButton();
        showRightAction("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The frame is captured twice: the first bitmap goes to saveBitmap to get a path,
                // and the second is passed with that path to saveImageCompat.
                String path = ImageUtils.saveBitmap(ImageUtils.captureView(ExpressCertificateActivity.this, mFlCut));
                ImageUtils.saveImageCompat(ExpressCertificateActivity.this, ImageUtils.captureView(ExpressCertificateActivity.this, mFlCut), path, true, 70);
                shareHelper.showSaveScreenshotDialog(ExpressCertificateActivity.this);
            }
        });
        // The screen must be started with extras holding the parcel, as CollectionActivity does;
        // fillCertificateText reads them without a null check.
        extras = getIntent().getExtras();
        companyName = UserBean.getUserBean(this).userInfo.company;
        courcerName = UserBean.getUserBean(this).userInfo.name;
        courcerCode = UserBean.getUserBean(this).userInfo.courier;
        // The font is loaded from assets on each launch and shared by all eight text views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/SourceHanSansCN-Regular.ttf");
        mTvFirst.setTypeface(typeface);
        mTvInfo.setTypeface(typeface);
        mTvWay.setTypeface(typeface);
        mTvTitle.setTypeface(typeface);
        mTvMobile.setTypeface(typeface);
        mTvQq.setTypeface(typeface);
        mTvCompanyName.setTypeface(typeface);
        mTvOpenTime.setTypeface(typeface);
        fillCertificateText();
        shareHelper = new TipDialog2(this);

    }

    private void fillCertificateText() {
        expressStatus = (ExpressStatusBean.ExpressStatus)
                extras.getSerializable("expressDetailItem");
        // Prefers receiverMobile and falls back to receiveMobile; if both are null, the field
        // stays null and string concatenation prints "null".
        if (expressStatus.receiverMobile != null) {
            receiverMobile = expressStatus.receiverMobile;
        } else if (expressStatus.receiveMobile != null) {
            receiverMobile = expressStatus.receiveMobile;
        }
        if (expressStatus.nickName == null) {
            // The intent's "nickname" extra is only a fallback and is written into the
            // deserialized parcel object.
            expressStatus.nickName = getIntent().getStringExtra("nickname");
        }
        try {
            // A numeric string is read as epoch milliseconds; anything else, including null,
            // throws and falls through to DateUtils.parseDate with the yyyy-MM-dd HH:mm:ss
            // pattern.
            receiveTime = Long.parseLong(expressStatus.receiveDate);
        } catch (Exception e) {
            receiveTime = DateUtils.parseDate(expressStatus.receiveDate, "yyyy-MM-dd HH:mm:ss");
        }
        // The receive time is formatted to minutes with the Chinese year, month, day, hour and
        // minute markers, in the device's default time zone.
        openDate = new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(new Date(receiveTime));
        mTvFirst.setText("        兹证明" + companyName + "快递业务人员使用橙驿快递员编号" + courcerCode + "，");
        mTvInfo.setText("        于" + openDate + "，在橙驿网点" + expressStatus.nickName
                + "（网点编号：" + expressStatus.userInfoId + "，地址：" + expressStatus.userInfoAddress
                + "） 进行快件投递，单号" + expressStatus.expressNo + "，收件人电话" + receiverMobile + "。");
        // Only "WX" selects the WeChat official account wording; any other value means SMS.
        sendWay = ("WX".equals(expressStatus.expressNoAfter5)) ? "微信公众号" : "短信";
        mTvWay.setText("        橙驿网点已完成快件信息录入，系统已于" + openDate + "通过" + sendWay + "将取件信息发送给收件人，特此证明。");
        // The issue date line uses the current day, not the receive time.
        mTvOpenTime.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
    }
}
