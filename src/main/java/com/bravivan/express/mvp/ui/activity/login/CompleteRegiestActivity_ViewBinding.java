/*
 * Binds CompleteRegiestActivity's fields to its layout and sends clicks on the city, company,
 * department and set-point views to the activity's onClick. The constructor finds each view by id
 * and keeps the four clickable views in private fields. unbind nulls the activity's fields,
 * removes those listeners and clears target, so it can succeed only once.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

/**
 * target is both the bound activity and the marker that binding is still active, and unbind sets
 * it to null last.
 */
public class CompleteRegiestActivity_ViewBinding<T extends CompleteRegiestActivity> implements Unbinder {
  protected T target;

  /**
   * These four references exist only so that unbind can remove the click listeners after the
   * activity's own fields have been nulled.
   */
  private View viewCityEt;

  private View viewCompanyEt;

  private View viewApartEt;

  private View viewTvSetPoint;

  @UiThread
  public CompleteRegiestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when an id is missing or the view has the wrong type.
    // As a result, every @BindView field is non-null once the constructor returns.
    target.mRealnameEt = Utils.findRequiredViewAsType(source, R.id.realname_et, "field 'mRealnameEt'", EditText.class);
    target.mIdcarEt = Utils.findRequiredViewAsType(source, R.id.idcar_et, "field 'mIdcarEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city_et, "field 'mCityEt' and method 'onClick'");
    target.mCityEt = Utils.castView(view, R.id.city_et, "field 'mCityEt'", TextView.class);
    viewCityEt = view;
    // All four clickable views share the activity's onClick, which tells them apart by view id.
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_et, "field 'mCompanyEt' and method 'onClick'");
    target.mCompanyEt = Utils.castView(view, R.id.company_et, "field 'mCompanyEt'", TextView.class);
    viewCompanyEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apart_et, "field 'mApartEt' and method 'onClick'");
    target.mApartEt = Utils.castView(view, R.id.apart_et, "field 'mApartEt'", TextView.class);
    viewApartEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remarks field is bound even while it is hidden, because onChooseDpart toggles its
    // visibility later.
    target.mMarksEt = Utils.findRequiredViewAsType(source, R.id.marks_et, "field 'mMarksEt'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSetPoint, "field 'tvSetPoint' and method 'onClick'");
    target.tvSetPoint = Utils.castView(view, R.id.tvSetPoint, "field 'tvSetPoint'", TextView.class);
    viewTvSetPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.etDepartmentAddress, "field 'etDepartmentAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target is cleared only after every other step has
    // finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRealnameEt = null;
    target.mIdcarEt = null;
    target.mCityEt = null;
    target.mCompanyEt = null;
    target.mApartEt = null;
    target.mMarksEt = null;
    target.tvRemark = null;
    target.tvSetPoint = null;
    target.etDepartmentAddress = null;

    // Clearing each listener releases the anonymous listener's reference to the activity, so the
    // views stop keeping it alive after unbind.
    viewCityEt.setOnClickListener(null);
    viewCityEt = null;
    viewCompanyEt.setOnClickListener(null);
    viewCompanyEt = null;
    viewApartEt.setOnClickListener(null);
    viewApartEt = null;
    viewTvSetPoint.setOnClickListener(null);
    viewTvSetPoint = null;

    this.target = null;
  }
}
