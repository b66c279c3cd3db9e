/*
 * Collects feedback text and sends it through the presenter. handleIntent injects and attaches the
 * presenter. A tap on the submit view runs onClick, which trims the input and either shows a toast
 * for empty text or calls submitFeedback. When the presenter reports success through
 * onFeedbackSent, a dialog thanks the user, and confirming it finishes the activity.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.mvp.presenter3.CodePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.view.ContentView;
import com.bravivan.express.tip.TipDialog2;

import javax.inject.Inject;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements ContentView {

    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    private static final String FEEDBACK_TITLE = "意见反馈";

    private final String emptyInputMessage = "请输入您的问题或者意见！";

    @Inject
    CodePresenter presenter;

    public FeedBackActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_new;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectFeedBackActivity(this);

        setTitleText(FEEDBACK_TITLE);
        showBackButton();

        presenter.attachView(this);
    }

    @Override
    public void onFeedbackSent() {
        // Only confirming closes the screen; cancelling leaves the user here with the text still
        // in the field.
        TipDialog2.createInfoDialog(this, "", "感谢您的反馈！", new TipDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
               finish();
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @OnClick(R.id.submit_tv)
    public void onClick() {

        // Because the text is trimmed first, input made only of spaces counts as empty and is
        // never submitted.
        final String content = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(emptyInputMessage);
            return;
        }
        presenter.submitFeedback(content);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops late results from reaching this view.
        presenter.detachView();
    }


}
