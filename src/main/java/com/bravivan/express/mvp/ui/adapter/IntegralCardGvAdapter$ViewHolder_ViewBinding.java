/*
 * Fills the card name, score and picture fields of an IntegralCardGvAdapter.ViewHolder from one
 * row view; unbind clears them along with the stored holder and fails if it is called a second
 * time.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class IntegralCardGvAdapter$ViewHolder_ViewBinding<T extends IntegralCardGvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralCardGvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another type.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardScore = Utils.findRequiredViewAsType(source, R.id.tv_card_score, "field 'tvCardScore'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCardName = null;
    target.tvCardScore = null;
    target.ivPicture = null;

    this.target = null;
  }
}
