/*
 * Shows and edits a courier's profile: name, phone, company, point, address and delivery scope,
 * plus logout and links to other screens. The presenter loads settings into showCourierEdit, and
 * its later callbacks report saves, address updates and logout. Name and phone are edited in
 * place. Company, point and map or search picks come back as bus events from other activities and
 * update partnerId, partnerPointId and otherApartName. The right-side save action validates the
 * fields and sends that state through saveSettings. The editing flag makes back press confirm
 * before discarding changes. The presenter and bus are attached in handleIntent and released in
 * onDestroy.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.utils.ActivityStack;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.utils.PreferenceUtils2;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.mvp.model.bean.CompanyListBean;
import com.bravivan.express.mvp.model.bean.DpartListBean;
import com.bravivan.express.mvp.model.bean.SettingBean;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.presenter3.SettingPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.location.LocationActivity;
import com.bravivan.express.mvp.ui.activity.location.PointCenterActivity;
import com.bravivan.express.mvp.ui.activity.login.ChooseRegiestMsgActiviy;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.mvp.ui.view.CourierEditView;
import com.bravivan.express.tip.MessageDialog;
import com.bravivan.express.tip.TipDialog2;

public class SettingActivity extends BaseActivity implements CourierEditView {

    @BindView(R.id.id_tv)
    TextView mIdTv;
    @BindView(R.id.name_tv)
    EditText mNameTv;
    @BindView(R.id.name_change_tv)
    TextView nameChangeTv;
    @BindView(R.id.phone_tv)
    EditText mPhoneTv;
    @BindView(R.id.phone_change_tv)
    TextView mPhoneChangeTv;
    @BindView(R.id.company_tv)
    EditText mCompanyTv;
    @BindView(R.id.company_change_tv)
    TextView mCompanyChangeTv;
    @BindView(R.id.point_tv)
    TextView mPointTv;
    @BindView(R.id.point_change_tv)
    TextView mPointChangeTv;
    @BindView(R.id.set_pwd_tv)
    TextView mSetPwdTv;
    @BindView(R.id.feed_back_tv)
    TextView mFeedBackTv;
    @BindView(R.id.login_out_tv)
    TextView mLoginOutTv;
    @BindView(R.id.about_us_tv)
    TextView mAboutUsTv;
    @BindView(R.id.tv_modify_address)
    TextView mtvModifyAddress;
    @BindView(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.fl_icon)
    FrameLayout mFlIcon;
    @BindView(R.id.xieyi_tv)
    TextView mXieyiTv;
    @BindView(R.id.ll_distribution_scope)
    LinearLayout mLlDistributionScope;
    @BindView(R.id.other_apart)
    TextView mOtherApart;

    @Inject
    SettingPresenter presenter;
    @Inject
    Bus bus;


    /**
     * Set when any field or chooser is opened for editing, so back press asks before leaving.
     * Cleared only by onProfileSaved and onProfileSaveFailed.
     */
    private boolean editing;

    private static final String title = "个人设置";
    /**
     * Company id sent on save. It comes from the loaded profile and is replaced by
     * onChooseCompany.
     */
    private int partnerId;
    /**
     * Point id sent on save, or -1 when the profile has no point id or a manually typed point was
     * given through onOtherApart.
     */
    private int partnerPointId;
    /**
     * Prefix placed before the courier number in the id line; the other labels are declared
     * alongside it.
     */
    private final String courierNoLabel = "编号：   ";
    private final String nameLabel = "姓名：";
    private final String phoneLabel = "电话：";
    private final String companyLabel = "公司：";
    private final String pointLabel = "站点：";
    /**
     * The last profile from showCourierEdit, and null until it first runs. The point chooser,
     * address save and map picks read ids and coordinates from it.
     */
    private SettingBean.CourierData courierData;
    /**
     * True when the last service-scope change is more than 90 whole days old. It gates the
     * delivery-scope screen.
     */
    private boolean addressExpired;
    private String otherApartName = "";//手动填写的其他网点名称，选择列表网点时重置为空


    @Override
    public int getLayoutId() {
        return R.layout.activity_seting_new;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectSettingActivity(this);
        setTitleText("个人设置");
        showBackButton();

        presenter.attachView(this);
        presenter.loadSettings();
        // Fields start non-focusable, so tapping them neither edits nor opens the keyboard until a
        // change button turns focus back on.
        mNameTv.setFocusable(false);
        mPhoneTv.setFocusable(false);
        mCompanyTv.setFocusable(false);
        mPointTv.setFocusable(false);
        mEtDetailAddress.setFocusable(false);
        // Registration lets the @Subscribe methods receive choices posted by the chooser, map and
        // search screens.
        bus.register(this);
    }

    public void moveCursorToEnd(EditText editText) {
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            // Puts the caret after the last character; for text "abc" the selection becomes index
            // 3.
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    public void showCourierEdit(SettingBean.CourierData courierData) {
        this.courierData = courierData;
        mIdTv.setText(String.format("%s%s", courierNoLabel, courierData.courierNo));
        mNameTv.setText(courierData.courierName);
        mPhoneTv.setText(courierData.mobile);
        mCompanyTv.setText(courierData.partnerName);
        // An empty point name is shown as the same "other" label that onOtherApart sets.
        mPointTv.setText(courierData.partnerPointName.equals("") ? "其他" : courierData.partnerPointName);
        partnerId = courierData.partnerId;

        if (TextUtils.isEmpty(courierData.partnerPointId)) {
            partnerPointId = -1;
        } else {
            // For example "12" becomes 12. Text that is not a number throws NumberFormatException.
            partnerPointId = Integer.parseInt(courierData.partnerPointId);
        }

        mEtDetailAddress.setText(courierData.courierAddress.pointAddress);

        long curTime = System.currentTimeMillis();
        long pointTime = CommonUtils.parseDateTimeToMillis(courierData.courierAddress.serviceLastTime);
        // Integer division by 86,400,000 ms keeps only whole days. For example 90.9 days elapsed
        // gives 90, not expired, and 91.2 days gives 91, expired.
        long days = (curTime - pointTime) / (1000 * 60 * 60 * 24);
        addressExpired = days > 90;

    }

    @Override
    public void showCompanyName(String partnerName) {
        // Appends a fixed suffix to the company name.
        mCompanyTv.setText(String.format("%s快递", partnerName));
    }

    @Override
    public void showPointName(String partnerPointName) {
        mPointTv.setText(partnerPointName);
    }

    @Override
    public void onAddressUpdated(String address) {
        // The presenter calls this after an address save. It puts the text back, locks the field
        // and resets the button to its edit label so the next tap re-enters edit mode.
        this.mEtDetailAddress.setText(address);
        moveCursorToEnd(mEtDetailAddress);
        KeyboardUtils.toggleSoftInput(mEtDetailAddress, this);
        mEtDetailAddress.clearFocus();
        mEtDetailAddress.setEnabled(false);
        mtvModifyAddress.setText("修改");
        // Reloads so courierData picks up the stored address and coordinates used by later saves
        // and map picks.
        presenter.loadSettings();
    }

    @Override
    public void onLoggedOut() {
        // Clears the stored user, the saved username and the in-memory user before leaving, so the
        // login screen starts empty.
        UserBean.deleteUserBean(this);
        PreferenceUtils2.putValue(this, "username", "");
        AppConstants.currentUser = null;
        navigateTo(LoginActivity.class);
        // Login is started before everything else is finished, so it is the activity left on the
        // stack.
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class.getName());
    }

    @Override
    public void onProfileSaved() {
        showToast("个人信息修改成功！");
        hideRightText();
        mNameTv.setEnabled(false);
        mPhoneTv.setEnabled(false);
        // The save action is hidden and both fields are locked again, so a new edit must go
        // through a change button.
        editing = false;
    }

    @Override
    public void onProfileSaveFailed() {

        // Applies the same reset as a successful save, but without a toast. Typed values stay in
        // the fields.
        hideRightText();
        mNameTv.setEnabled(false);
        mPhoneTv.setEnabled(false);
        editing = false;

    }

    @Override
    public void onLocationUpdated() {

    }

    @Override
    public void onBackPressed() {
        if (editing) {
            // The back key cannot dismiss the dialog, but an outside tap can, which leaves the
            // user on this screen like cancel does.
            TipDialog2 dialog = TipDialog2.createNonCancelableDialog(this, "您修改的信息尚未保存\n是否返回?", null, new TipDialog2.ConfirmListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.this.finish();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            finish();
        }
    }

    @Subscribe
    public void onChooseCompany(CompanyListBean.Company company) {
        // The shown point is blanked because points are chosen per company; partnerPointId itself
        // is left unchanged here.
        this.partnerId = company.id;
        showCompanyName(company.name);
        showPointName("");
    }

    @Subscribe
    public void onChooseDpart(DpartListBean.DpartBean dpartBean) {
        // Choosing a listed point discards any manually typed point name so it is not sent on
        // save.
        this.partnerPointId = dpartBean.id;
        showPointName(dpartBean.name);
        //重置其他网点
        otherApartName = "";
        mOtherApart.setVisibility(View.GONE);
    }

    @OnClick({R.id.point_change_tv, R.id.name_change_tv, R.id.phone_change_tv, R.id.company_change_tv, R.id.set_pwd_tv, R.id.feed_back_tv, R.id.login_out_tv, R.id.about_us_tv, R.id.tv_modify_address, R.id.fl_icon, R.id.xieyi_tv, R.id.ll_distribution_scope})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.name_change_tv: {
                mNameTv.setEnabled(true);
                mNameTv.setFocusable(true);
                // Turns touch focus back on, since setFocusable(false) in handleIntent also
                // cleared it.
                mNameTv.setFocusableInTouchMode(true);
                mNameTv.requestFocus();
                moveCursorToEnd(mNameTv);
                KeyboardUtils.toggleSoftInput(mNameTv, this);
                setSaveAction();
                editing = true;
                break;
            }
            case R.id.phone_change_tv: {
                mPhoneTv.setEnabled(true);
                mPhoneTv.setFocusable(true);
                mPhoneTv.setFocusableInTouchMode(true);
                mPhoneTv.requestFocus();
                moveCursorToEnd(mPhoneTv);
                KeyboardUtils.toggleSoftInput(mPhoneTv, this);
                setSaveAction();
                editing = true;
                break;
            }
            case R.id.company_change_tv: {
                Intent intent = new Intent(this, ChooseRegiestMsgActiviy.class);
                // Type 1 asks the chooser for a company. The pick comes back through
                // onChooseCompany on the bus, not as an activity result.
                intent.putExtra("choose_type", 1);
                startActivity(intent);
                // The save action and editing flag are set as the chooser opens, even if the user
                // leaves it without picking.
                setSaveAction();
                editing = true;
                break;
            }
            case R.id.point_change_tv: {
                Intent it = new Intent(this, ChooseRegiestMsgActiviy.class);
                // Type 2 asks for a point, filtered by the user's zone, the current company and
                // the courier's city and zone ids. The pick arrives through onChooseDpart.
                it.putExtra("choose_type", 2);
                it.putExtra("chooseCity", AppConstants.currentUser.userInfo.zone);
                it.putExtra("chooseCompany", this.partnerId);
                it.putExtra("hasOtherPoint", false);
                it.putExtra("sysCityId", this.courierData.sysCityId);
                it.putExtra("sysZoneId", this.courierData.sysZoneId);
                startActivity(it);
                setSaveAction();
                editing = true;
                break;
            }
            case R.id.set_pwd_tv: {
                navigateTo(ChangePwdActivity.class);
                break;
            }
            case R.id.feed_back_tv: {
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            }
            case R.id.login_out_tv: {
                final MessageDialog messageDialog = new MessageDialog(this, "是否退出登录？", "", true);
                messageDialog.setOnButtonClickListener(new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        presenter.logout();

                    }
                });
                messageDialog.show();
                break;
            }
            case R.id.about_us_tv: {
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            }
            case R.id.tv_modify_address:
                // The button text is the mode state: the edit label enters editing, and any other
                // text saves.
                if (mtvModifyAddress.getText().toString().equals("修改")) {
                    mtvModifyAddress.setText("保存");
                    mEtDetailAddress.setEnabled(true);
                    mEtDetailAddress.setFocusable(true);
                    mEtDetailAddress.setFocusableInTouchMode(true);
                    mEtDetailAddress.requestFocus();
                    moveCursorToEnd(mEtDetailAddress);
                    KeyboardUtils.toggleSoftInput(mEtDetailAddress, this);
                    setSaveAction();
                    editing = true;
                } else {

                    String searchAddress = mEtDetailAddress.getText().toString();
                    if (TextUtils.isEmpty(searchAddress)) {
                        showToast("请选择分部地址");
                        return;
                    }

                    // Saves the typed address with the stored coordinates, which are parsed from
                    // strings and so throw on non-numeric values.
                    presenter.updateAddress(searchAddress, Double.parseDouble(courierData.courierAddress.pointLongitude), Double.parseDouble(courierData.courierAddress.pointLatitude));
                }

                break;
            case R.id.fl_icon:
                Intent locationIntent = new Intent(this, LocationActivity.class);
                if (courierData != null) {
                    // LatLng takes latitude first, so the stored latitude and longitude are passed
                    // in that order.
                    locationIntent.putExtra("extra_latLng", new LatLng(Double.parseDouble(courierData.courierAddress.pointLatitude), Double.parseDouble(courierData.courierAddress.pointLongitude)));
                }
                startActivity(locationIntent);
                break;
            case R.id.xieyi_tv:
                // The current time in milliseconds is appended, so every request URL differs.
                String url = "http://app.courier-service.example/html/app/courier/courier_agreement.html?key=" + System.currentTimeMillis();
                WebActivity.start(this,"服务协议",url);
                break;
            case R.id.ll_distribution_scope:
                // Opens the scope screen only after the 90-day window from showCourierEdit has
                // passed; otherwise it shows a notice about the limit.
                if (addressExpired) {
                    startActivity(new Intent(this, PointCenterActivity.class));
                } else {
                    ToastUtils.showLong(this, "每三个月仅可修改一次哦");
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity after the content view is set up by the
        // superclass.
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
        // Pairs with bus.register in handleIntent, so no bus events reach a destroyed activity.
        bus.unregister(this);
    }

    private void setSaveAction() {
        showRightAction("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: trimmed name length 2 to 4 inclusive, then trimmed phone
                // length at least 11 with no upper limit. For example "Li" passes, and a 10-digit
                // phone is rejected.
                if (mNameTv.getText().toString().trim().length() < 2 || mNameTv.getText().toString().trim().length() > 4) {
                    showToastRes(R.string.register_name_length);
                } else if (mPhoneTv.getText().toString().trim().length() < 11) {
                    showToastRes(R.string.regiest_err_mobile);
                } else {
                    KeyboardUtils.toggleSoftInput(v, SettingActivity.this);
                    if ((!mPointTv.getText().equals("")) && (!mNameTv.getText().toString().equals("")) && (!mPhoneTv.getText().toString().equals(""))) {
                        // Sends trimmed name and phone with the current ids and the manual point
                        // name. An empty otherApartName means a listed point was chosen.
                        presenter.saveSettings(mPhoneTv.getText().toString().trim(), mNameTv.getText().toString().trim(), partnerId, partnerPointId, otherApartName);
                    } else {
                        new TipDialog2(SettingActivity.this, "", "个人信息不能为空", 0, true, null).show();
                    }
                }

            }
        });
    }

    @Subscribe
    public void onMoveMapToSelectAddress(ReverseGeoCodeResult result) {
        if (result != null) {
            // The current address text is kept and only the coordinates are replaced by the
            // geocoded map location.
            presenter.updateAddress(courierData.courierAddress.pointAddress, result.getLocation().longitude, result.getLocation().latitude);
        }
    }

    @Subscribe
    public void onSelectDeliveryCenterPoint(LatLng latLng) {
        if (latLng != null) {
            // Only the delivery center location changes. onLocationUpdated takes no action
            // afterwards.
            presenter.updateLocation(latLng.longitude, latLng.latitude);
        }
    }

    @Subscribe
    public void onOtherApart(String otherApartName) {
        String otherApart = "(" + otherApartName + ")";
        partnerPointId = -1;
        this.otherApartName = otherApartName;
        mPointTv.setText("其他");
        mOtherApart.setVisibility(View.VISIBLE);
        mOtherApart.setText(otherApart);
    }

    @Subscribe
    public void onSearchSelectAddress(SuggestionResult.SuggestionInfo suggestionInfo) {
        if (suggestionInfo != null) {
            // City, district and key are joined with no separator; for example "A", "B" and "C"
            // give "ABC".
            presenter.updateAddress(suggestionInfo.getCity() + suggestionInfo.getDistrict() + suggestionInfo.getKey(), suggestionInfo.pt.longitude, suggestionInfo.pt.latitude);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Toggles the soft keyboard against the window's root view as the screen goes into the
        // background.
        KeyboardUtils.toggleSoftInput(getWindow().getDecorView(), this);
    }
}
