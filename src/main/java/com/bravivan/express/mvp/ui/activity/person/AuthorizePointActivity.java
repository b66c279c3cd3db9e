/*
 * Lets a courier switch point authorization on or off, search for delivery points, tick several
 * results and submit them for authorization. Each toggle change goes through a confirm dialog
 * before the injected AuthorizePresenter is told. The presenter answers through the
 * AuthorizePointView callbacks below, which update the list, the toggle and the exit dialog. The
 * search adapter is shared state: it is created on the first non-empty result, refilled after
 * that, and dropped after a successful submission so the next search starts fresh.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.common.view.ShowOnceNavigateView;
import com.bravivan.express.common.view.ToggleButton;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.AuthorizePointBean;
import com.bravivan.express.mvp.presenter3.AuthorizePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.mvp.ui.adapter.SearchPointAdapter;
import com.bravivan.express.mvp.ui.view.AuthorizePointView;
import com.bravivan.express.tip.MessageDialog;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

/**
 * @描述 网点授权
 */

public class AuthorizePointActivity extends BaseActivity implements View.OnClickListener,
        AuthorizePointView {

    @BindView(R.id.authorised_point_fl)
    FrameLayout mAuthorisedPointFl;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.layout_search)
    FrameLayout mLayoutSearch;
    @BindView(R.id.add_btn)
    Button mAddBtn;
    @BindView(R.id.point_lv)
    ListView mPointLv;
    private final String authorizeTitle = "网点授权";
    @BindView(R.id.toggle_btn)
    ToggleButton mToggleBtn;
    @BindView(R.id.help_view)
    ShowOnceNavigateView helpView;
    private final String searchHint = "请输入想要搜索的内容！";
    /**
     * Texts for the toggle confirm dialog; confirmAuthStoreToggle picks the enable pair or the
     * disable pair from the requested state.
     */
    private final String enableHint = "开启网点授权";
    private final String disableHint = "关闭网点授权";
    private final String disableDetailTip = "关闭网点授权后，您的快递员编号可以在所有示例网点进行投递";
    private final String enableDetailTip = "开启网点授权后，您的快递员编号只能在得到授权的网点进行投递";
    @Inject
    AuthorizePresenter authorizePresenter;
    @Inject
    CourierApiModel authorizeModel;
    /**
     * Null until a search returns results, and null again after a successful submission. mPointLv
     * has an adapter exactly when this is non-null, which is why the item click listener needs no
     * null check while the add path does.
     */
    SearchPointAdapter pointAdapter;
    TipDialog2 addSuccessDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorise_point;
    }

    @Override
    public void handleIntent(Intent intent) {
        setTitleText(authorizeTitle);
        showBackButton();

        showRightAction("说明", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timestamp query parameter makes each help URL different, so repeated opens
                // ask for a fresh page rather than a cached one.
                WebActivity.start(AuthorizePointActivity.this, "网点授权说明", "http://help.example/html/app/wangdianshouquan.html" + "?key=" + System.currentTimeMillis());
            }
        });

        // Injection must come before the presenter is used, and the view must be attached before
        // the status load so its answer can reach showAuthorizeState.
        component.injectAuthorizePointActivity(this);
        authorizePresenter.attachView(this);
        authorizePresenter.loadAuthorizeStatus();

        mToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                confirmAuthStoreToggle(isOn);
            }
        });

        mPointLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pointAdapter.toggleCheck(position);
            }
        });

        // Add stays disabled until the adapter's check listener reports at least one ticked point.
        mAddBtn.setEnabled(false);
        helpView.showOnce("help6", R.drawable.help6);
    }

    @Override
    public void showAuthorizePoints(List<AuthorizePointBean.AuthorizePointResult> results) {
        // A null or empty result only shows a toast; any list already shown stays as it was.
        if (results == null || results.size() == 0) {//结果为空
            showToast("未搜索到相关信息！");
        } else if (pointAdapter == null) {
            pointAdapter = new SearchPointAdapter(this, results);
            mPointLv.setAdapter(pointAdapter);
            // The label counts the ticked points: 3 ticked gives 添加3个授权网点 and enables the button,
            // while 0 gives 添加授权网点 and disables it.
            pointAdapter.setOnCheckChangeListener(new SearchPointAdapter.OnCheckChangeListener() {
                @Override
                public void onCheckChanged(int count) {
                    //显示选中的网点数
                    String addCount = count > 0 ? count + "个" : "";
                    mAddBtn.setEnabled(count > 0);
                    mAddBtn.setText("添加" + addCount + "授权网点");
                }
            });
        } else {
            pointAdapter.replaceItems(results);
        }
    }

    @Override
    public void onExitChecked(int authCount) {
        // Only a count of 512, the case the comment marks, asks before leaving. Choosing 退出 calls
        // setAuthStore(false, true), and 前往授权 does nothing here, so the user stays on the screen;
        // any other count finishes at once.
        if (authCount == 512) {//未授权状态下返回
            MessageDialog dialog = new MessageDialog(this, "提示",
                    "您当前未添加任何授权网点，此时退出开启网点授权无效",
                    true, true, "退出", "前往授权");
            dialog.setOnButtonClickListener(new MessageDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    authorizePresenter.setAuthStore(false, true);
                }

                @Override
                public void onRightClick() {

                }
            });
            dialog.show();
        } else {//其他状态正常返回
            finish();
        }
    }

    @Override
    public void showAuthorizeState(boolean isEnable) {
        if (isEnable) {
            mToggleBtn.setToggleOn();
        } else {
            mToggleBtn.setToggleOff();
        }
    }

    @Override
    public void confirmAuthStoreToggle(final boolean isEnable) {
        String title = isEnable ? enableHint : disableHint;
        String detail = isEnable ? enableDetailTip : disableDetailTip;
        TipDialog2.createNonCancelableDialog(this, title, detail, new TipDialog2.ConfirmListener() {
            @Override
            public void onCancel() {
                // Cancel puts the toggle back to the opposite of the requested state, so it again
                // shows the state from before the request.
                if (isEnable) {
                    mToggleBtn.setToggleOff();
                } else {
                    mToggleBtn.setToggleOn();
                }
            }

            @Override
            public void onConfirm() {
                // False here, while the exit path in onExitChecked passes true.
                authorizePresenter.setAuthStore(isEnable, false);
            }
        }).show();
    }

    @Override
    public void onAuthorizeSuccess() {
        // Both buttons reset the screen to its starting state: add is disabled with its plain
        // label, the search text is cleared and the list is emptied. pointAdapter is nulled so the
        // next search builds a new adapter and registers the count listener again.
        addSuccessDialog = new TipDialog2(this, R.layout.dialog_add_success,
                new TipDialog2.ConfirmListener() {

                    @Override
                    public void onCancel() {
                        mAddBtn.setEnabled(false);
                        mAddBtn.setText("添加授权网点");
                        mSearchEt.setText("");
                        mPointLv.setAdapter(null);
                        pointAdapter = null;
                    }

                    @Override
                    public void onConfirm() {
                        // Confirm also opens the authorized-points screen before it resets.
                        navigateTo(AuthorizePointRecordActivity.class);

                        mAddBtn.setEnabled(false);
                        mAddBtn.setText("添加授权网点");
                        mSearchEt.setText("");
                        mPointLv.setAdapter(null);
                        pointAdapter = null;
                    }
                });
        addSuccessDialog.show();
    }

    @Override
    public void onAuthStoreClosed() {
        // When the presenter reports that authorization is closed, the only step left is leaving
        // the screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // With authorization off, back leaves at once; with it on, back does not finish here and
        // hands control to the presenter's refreshAuthorizePoints.
        boolean isEnable = mToggleBtn.isToggleOn();
        if (!isEnable) {
            finish();
        } else {
            authorizePresenter.refreshAuthorizePoints();
        }
    }

    @OnClick({R.id.authorised_point_fl, R.id.search_iv, R.id.add_btn})
    @Override
    public void onClick(View view) {
        String message;
        switch (view.getId()) {
            case R.id.authorised_point_fl://跳转到已授权页面
                navigateTo(AuthorizePointRecordActivity.class);
                break;
            case R.id.search_iv://搜索网点
                // An empty query only shows the search hint. The text is not trimmed, so a query
                // made only of spaces still reaches the presenter.
                String searchText = mSearchEt.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    message = searchHint;
                    showToast(message);
                } else {
                    authorizePresenter.loadAuthorizePoints(searchText);
                }
                break;
            case R.id.add_btn://添加网点
                // Submission needs an adapter and a non-empty checked-id string; the string goes
                // to the presenter exactly as getCheckedUserIds returns it.
                if (pointAdapter == null
                        || TextUtils.isEmpty(pointAdapter.getCheckedUserIds())) {
                    message = "请选择网点！";
                    showToast(message);
                } else {
                    authorizePresenter.applyAuthorize(pointAdapter.getCheckedUserIds());
                }
                break;
        }
    }

}
