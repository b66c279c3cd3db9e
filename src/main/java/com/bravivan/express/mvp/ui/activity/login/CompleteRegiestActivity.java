/*
 * Collects a courier's registration details and submits them through SubmitPresenter. The mobile
 * number and invite code come from the launching intent, and the name, ID card and remarks are
 * typed in. The zone, company, department and map point arrive as objects posted on the Otto Bus
 * by the screens that onClick opens. The @Subscribe methods store those selections and update the
 * labels. submit checks every field in a fixed order before handing everything to the presenter,
 * which reports back through the show*Name methods and onRegistered. handleIntent must run
 * injection before it registers with the bus and attaches the presenter.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.common.ValidationUtils;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.data.RecordInfo;
import com.bravivan.express.mvp.model.bean.CityListBean;
import com.bravivan.express.mvp.model.bean.CompanyListBean;
import com.bravivan.express.mvp.model.bean.DpartListBean;
import com.bravivan.express.mvp.model.bean.PointSetEvent;
import com.bravivan.express.mvp.presenter2.SubmitPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.location.PointSetActivity;
import com.bravivan.express.mvp.ui.view.FieldValidationView;
import com.bravivan.express.tip.TipDialog2;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class CompleteRegiestActivity extends BaseActivity implements SplashView, FieldValidationView {
  private static final String TITLE = "快递员注册";
  private static final String SUBMIT_TEXT = "提交";
  private static final String TIP_CHOOSE_CITY_COMPANY = "请先选择城市和公司！";

  /**
   * Both values are read from the "mobile" and "invitecode" extras in handleIntent. mobile is
   * validated only when submit runs, and inviteCode is passed through unchecked.
   */
  private String mobile;
  private String inviteCode;

  /**
   * These stay null until the matching bus event arrives, and submit refuses to continue while
   * company or department is null.
   */
  private CityListBean.City selectedCity;
  private CompanyListBean.Company selectedCompany;
  private DpartListBean.DpartBean selectedDepart;
  private PointSetEvent pointEvent;

  @BindView(R.id.realname_et)
  EditText mRealnameEt;
  @BindView(R.id.idcar_et)
  EditText mIdcarEt;
  @BindView(R.id.city_et)
  TextView mCityEt;
  @BindView(R.id.company_et)
  TextView mCompanyEt;
  @BindView(R.id.apart_et)
  TextView mApartEt;
  @BindView(R.id.marks_et)
  EditText mMarksEt;
  @BindView(R.id.tvRemark)
  TextView tvRemark;
  @BindView(R.id.tvSetPoint)
  TextView tvSetPoint;
  @BindView(R.id.etDepartmentAddress)
  EditText etDepartmentAddress;

  @Inject
  SubmitPresenter presenter;

  /**
   * selectedZone is null until onChooseZone runs, and -1 in either id means no zone has been
   * chosen yet. Both submit and the department case in onClick test for -1 before using them.
   */
  private RecordInfo selectedZone;

  private int sysZoneId=-1, sysCityId=-1;

  @Inject
  Bus bus;

  /**
   * matches() requires the whole input to match, so 15 digits passes, and so do 17 digits followed
   * by a digit, X or x. A 16-digit string is rejected by both alternatives. The pattern is
   * recompiled on every call.
   */
  private boolean isValidIdCard(String idCard) {
    String reg = "^\\d{15}|^\\d{17}([0-9]|X|x)$";
    return Pattern.compile(reg).matcher(idCard).matches();
  }

  /**
   * Each check shows its own toast and returns at the first failure, so the order of the checks
   * decides which message the user sees. For example, with a valid phone and a one-character name,
   * the user sees only register_name_length, even if the ID card is also empty.
   */
  private void submit() {
    String realName = mRealnameEt.getText().toString().trim();
    String idCard = mIdcarEt.getText().toString().trim();
    String jobNumber = mMarksEt.getText().toString().trim();
    // address is whatever onChooseZone last wrote into the city label, including the suffix it
    // inserts for the special city.
    String address = mCityEt.getText().toString().trim();

    if (!ValidationUtils.isValidPhone(mobile)) {
      showToastRes(R.string.regiest_err_mobile);
      return;
    }

    if (realName.length() <= 0) {
      showToastRes(R.string.hint_input_regiest_real_name);
      return;
    }

    if (realName.length() < 2) {
      showToastRes(R.string.register_name_length);
      return;
    }

    if (TextUtils.isEmpty(idCard) || !isValidIdCard(idCard)) {
      showToastRes(R.string.hing_input_crediticar_numaber);
      return;
    }

    // The city check relies on the ids set by onChooseZone, not on selectedCity, so choosing a
    // city through onChooseCity alone does not satisfy it.
    if (sysCityId == -1 || sysZoneId == -1) {
      showToastRes(R.string.choose_city_tip);
      return;
    }

    if (selectedCompany == null) {
      showToastRes(R.string.choose_company_tip);
      return;
    }

    if (selectedDepart == null) {
      showToastRes(R.string.choose_dpart_tip);
      return;
    }

    // A department whose id is 0 must come with remarks text. onChooseDpart shows the remarks
    // field only for the department whose name matches its literal.
    if(selectedDepart.id == 0  && TextUtils.isEmpty(jobNumber)){
        showToast("请在备注中注明您的分部！");
        return;
    }

    if (pointEvent==null){
      showToast("请安插坐标");
      return;
    }
    String detailAddress=etDepartmentAddress.getText().toString();
    if (TextUtils.isEmpty(detailAddress)){
      ToastUtils.showShort(this, "请输入分部详细地址");
      return;
    }

    // The typed address is written into the same PointSetEvent object that was received from the
    // bus, so the submitted event carries it.
    pointEvent.pointAddress=detailAddress;
    presenter.submitRegistration(
        sysZoneId,
        sysCityId, mobile, realName, idCard, address, 0, selectedCompany, selectedDepart, jobNumber, inviteCode, pointEvent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_complete_regiester;
  }

  /**
   * Injection has to come first, because bus and presenter are injected fields that would still be
   * null for register and attachView.
   */
  @Override public void handleIntent(Intent intent) {
    component.injectCompleteRegiestActivity(this);
    bus.register(this);
    presenter.attachView(this);

    setTitleText(TITLE);
    showBackButton();
    showRightAction(SUBMIT_TEXT, new View.OnClickListener() {
      @Override public void onClick(View v) {
        submit();
      }
    });

    mobile=intent.getStringExtra("mobile");
    inviteCode=intent.getStringExtra("invitecode");

    // Together with submit's minimum of 2, the length filter keeps accepted names between 2 and 4
    // characters, limited further by the filter from CommonUtils.
    mRealnameEt.setFilters(new InputFilter[] { CommonUtils.chineseOnlyFilter,
        new InputFilter.LengthFilter(4) });


  }

  @OnClick({ R.id.city_et, R.id.company_et, R.id.apart_et, R.id.tvSetPoint })
  public void onClick(View view) {
    Intent intent = null;
    boolean canStartForResult=true;
    switch (view.getId()) {
      case R.id.city_et:
        intent = new Intent(this, ChooseZoneActivity.class);
        break;

      case R.id.company_et:
        intent = new Intent(this, ChooseRegiestMsgActiviy.class);
        intent.putExtra("choose_type", 1);
        break;

      case R.id.apart_et:
        // The department list needs the zone ids and the company, so it opens only after both have
        // been chosen. The ids are taken from selectedZone's sortOrder and pageCount, the same
        // fields onChooseZone copies into sysCityId and sysZoneId.
        if (sysCityId!=-1&&sysZoneId!=-1&&selectedCompany!=null){
          intent = new Intent(this, ChooseRegiestMsgActiviy.class);
          intent.putExtra("choose_type", 2);
          intent.putExtra("sysCityId",selectedZone.sortOrder);
          intent.putExtra("sysZoneId",selectedZone.pageCount);
          intent.putExtra("chooseCompany", selectedCompany.id);
        }else {
          showToast(TIP_CHOOSE_CITY_COMPANY);
          return;
        }
        break;
      case R.id.tvSetPoint:
        intent = new Intent(this, PointSetActivity.class);
        intent.putExtra("from_where", 1);
        // An existing point is passed back in, so reopening the point screen can start from the
        // previous choice.
        if (pointEvent!=null)intent.putExtra("point_event",pointEvent);
        break;
      default:
        // The flag stops startActivity from receiving the null intent when an unlisted view
        // arrives here.
        canStartForResult=false;
        break;
    }

    if (canStartForResult){
      startActivity(intent);
    }
  }

  /**
   * Unregistering stops the bus from delivering events to this destroyed activity. bus is nulled
   * only after unregister has used it.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    bus.unregister(this);
    bus = null;
  }

  @Override public void showCityName(String city) {
    mCityEt.setText(city);
  }

  @Override public void showCompanyName(String company) {
    mCompanyEt.setText(company);
  }

  @Override public void showDepartmentName(String dpart) {
    mApartEt.setText(dpart);
  }

  /**
   * Confirming the success dialog finishes this screen, while cancelling it leaves the user on the
   * form.
   */
  @Override public void onRegistered() {
    TipDialog2 tipDialog = new TipDialog2(this, "恭喜您,注册成功!",
        "您的编号稍后会以短信形式发送到您注册的手机上", 0,
        true,
        new TipDialog2.ConfirmListener() {
          @Override public void onCancel() {

          }

          @Override public void onConfirm() {
            finish();
          }
        });

    tipDialog.show();
  }

  /**
   * Only the stored city and its label change here, and sysCityId and sysZoneId keep their
   * previous values.
   */
  @Subscribe public void onChooseCity(CityListBean.City city) {
    selectedCity = city;
    //当苏州被选中的时候，需要特殊处理
    if (selectedCity.name.equals("苏州")) {
      showCityName("苏州（不含昆山）");
    } else {
      showCityName(selectedCity.name);
    }
  }

  @Subscribe public void onChooseCompany(CompanyListBean.Company company) {
    selectedCompany = company;
    showCompanyName(selectedCompany.name);
  }

  /**
   * The remarks field and its label are shown together, and only for the department whose name
   * matches the literal. Any other choice hides both again.
   */
  @Subscribe public void onChooseDpart(DpartListBean.DpartBean dpart) {
    selectedDepart = dpart;
    boolean isOther = selectedDepart.name.equals("其他");
    mMarksEt.setVisibility(isOther ? View.VISIBLE : View.GONE);
    tvRemark.setVisibility(isOther ? View.VISIBLE : View.GONE);
    showDepartmentName(selectedDepart.name);
  }

  @Subscribe public void onChoosePoint(PointSetEvent event){
    this.pointEvent=event;
  }

  /**
   * The label joins zone.phone and zone.address, inserting a fixed suffix between them when phone
   * equals the literal. It is this label text that submit sends as address.
   */
  @Subscribe
  public void onChooseZone(RecordInfo zone) {
    selectedZone = zone;
    sysZoneId = zone.pageCount;
    sysCityId= zone.sortOrder;
    if (zone.phone.equals("苏州")){
      mCityEt.setText(String.format("%s（不含昆山）%s", zone.phone,zone.address));
    }else {
      mCityEt.setText(String.format("%s%s", zone.phone,zone.address));
    }
  }
}
