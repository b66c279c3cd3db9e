/*
 * Shows the app version and a service phone number under a fixed title; tapping the number opens a
 * call dialog for the text currently shown.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.tip.TipDialog2;

public class AboutUsActivity extends BaseActivity {

    private static final String ABOUT_TITLE = "关于我们";

    @BindView(R.id.version_tv)
    TextView mVersionTv;
    @BindView(R.id.service_phone_tv)
    TextView mServicePhoneTv;
    private TipDialog2 mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void handleIntent(Intent intent) {
        setTitleText(ABOUT_TITLE);
        showBackButton();
        String versionName = CacheManager.getVersionName(this);
        // The version name from CacheManager is placed between a fixed prefix and suffix.
        mVersionTv.setText("示例快递员V"+versionName+"版本");
    }

    @OnClick(R.id.service_phone_tv)
    public void onClick() {
        // The number comes from the view's own text, so the dialog always dials what the layout
        // displays; the dialog is kept in mDialog.
        mDialog = TipDialog2.createCallDialog(this,mServicePhoneTv.getText().toString());
        mDialog.show();
    }


}
