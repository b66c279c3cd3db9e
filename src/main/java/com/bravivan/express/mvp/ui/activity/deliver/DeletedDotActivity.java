/*
 * Lists parcels on a screen titled for deleted outlets, reusing the favourites layout with a
 * DeletedDotAdapter. handleIntent injects, attaches to the presenter, sets up the header, divider
 * and empty view, asks for the pending load and registers on the bus. Rows are installed in
 * showFavourExpressPage, and onFavoriteRemoved drops one; setFavourExpress is the one bus handler
 * that does anything, forwarding to cancelFavorite. Every other view callback has an empty body.
 */
package com.bravivan.express.mvp.ui.activity.deliver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.data.ExpressDetail;
import com.bravivan.express.data.ExpressTrackItem;
import com.bravivan.express.data.ProgressHolder;
import com.bravivan.express.mvp.model.bean.ExpressStatusBean;
import com.bravivan.express.mvp.model.bean.RepeatCodeBean;
import com.bravivan.express.mvp.presenter.ExpressListPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.DeletedDotAdapter;
import com.bravivan.express.mvp.ui.view.FavourExpressView;

import java.util.List;

import javax.inject.Inject;

public class DeletedDotActivity extends BaseActivity implements FavourExpressView {
    @Inject
    ExpressListPresenter presenter;
    @Inject
    Bus bus;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    private List<ExpressStatusBean.ExpressStatus> expressList;

    @BindView(R.id.empty_view_collection)
    View emptyView;
    private DeletedDotAdapter adapter;

    @BindView(R.id.ptr_lv)
    ListView ptrLv;
    @BindView(R.id.root)
    RelativeLayout root;
    @Override
    public int getLayoutId() {
        // Shares the favourites layout, so the same ids (ptr_lv, root, empty_view_collection) must
        // exist in it.
        return R.layout.activity_collection;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectDeletedDotActivity(this);
        presenter.attachView(this);
        setTitleText("网点已删");
        showBackButton();

        View head = LayoutInflater.from(this).inflate(R.layout.express_head_view, null);
        ptrLv.addHeaderView(head);
        ptrLv.setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        ptrLv.setDividerHeight(15);
        ptrLv.setEmptyView(emptyView);
        // This screen fills its list only in showFavourExpressPage; showFavourExpressList does
        // nothing here.
        presenter.loadPending();
        // Registered once here and released only in onDestroy, so Otto delivers events even while
        // the screen is paused.
        bus.register(this);
    }

    @Override
    public void showRepeatCode(RepeatCodeBean bean) {
    }

    @Override
    public void showFavourExpressList(List<ExpressStatusBean.ExpressStatus> expressStatuses) {

    }

    @Override
    public void onFavoriteAdded(int count) {

    }

    @Override
    public void showFavourExpressPage(List<ExpressStatusBean.ExpressStatus> expressStatuses) {
        this.expressList = expressStatuses;
        // A new adapter replaces any previous one on each page result.
        adapter = new DeletedDotAdapter(this, expressList, root, null);
        ptrLv.setAdapter(adapter);
    }

    @Override
    public void onFavoriteRemoved(int position) {
        // position must index expressList; the row is removed and the list redrawn.
        expressList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showReceiverPhoneError(String text) {

    }

    @Override
    public void onResendPaid() {

    }

    @Override
    public void onCertificateIssued() {

    }

    @Override
    public void onCertificateLimitReached() {

    }

    @Override
    public void onExpressNotFound() {

    }

    @Override
    public void onReceiverPhoneChanged() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before detaching, matching the single register call in handleIntent.
        bus.unregister(this);
        presenter.detachView();
    }

    @Override
    public void resendCode(ProgressHolder progressHolder) {

    }
    @Override
    @Subscribe
    public void setFavourExpress(ExpressTrackItem expressTrackItem) {
        // Removes the favourite using the item's description, code, level and status, in the same
        // order as on the favourites screen.
        presenter.cancelFavorite(expressTrackItem.getDescription(), expressTrackItem.getCode(), expressTrackItem.getLevel(), expressTrackItem.getStatus());
    }

    @Override
    public void setFavourByTaskExpress(ExpressDetail detailExpressBean) {

    }
}
