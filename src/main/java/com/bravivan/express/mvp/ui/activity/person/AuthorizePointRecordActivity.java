/*
 * Lists the points that are already authorized and lets the user delete one. The presenter's
 * loadAuthorizeList result arrives through showAuthorizeList. Delete requests arrive as
 * KeyValuePair events on the Otto bus while the screen is started; each is confirmed in a dialog
 * and then sent with the pair's key. onAuthorizeRefresh reloads the list, and onAuthorizeEmpty
 * empties the one shown.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.data.KeyValuePair;
import com.bravivan.express.mvp.model.bean.AuthorizePointBean;
import com.bravivan.express.mvp.presenter3.AuthorizeListPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.adapter.AuthoizePointAdapter;
import com.bravivan.express.mvp.ui.view.AuthorizeListView;
import com.bravivan.express.tip.TipDialog2;

import java.util.List;

import javax.inject.Inject;

/**
 * @描述 已授权网点
 */

public class AuthorizePointRecordActivity extends BaseActivity implements
        AuthorizeListView {

    private final String title = "已授权网点";
    @BindView(R.id.lv)
    ListView mLv;
    /**
     * The list last handed to the adapter; onAuthorizeEmpty clears it in place.
     */
    private List<AuthorizePointBean.AuthorizePointResult> records;
    private AuthoizePointAdapter adapter;
    @Inject
    AuthorizeListPresenter presenter;
    @Inject
    Bus bus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorize_point_record;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection must come before attachView and the first load.
        component.injectAuthorizePointRecordActivity(this);

        presenter.attachView(this);
        setTitleText(title);
        showBackButton();

        presenter.loadAuthorizeList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lets delAuthorizePoint receive KeyValuePair posts. It is paired with the
        // unregister call in onStop, so a screen coming back is registered again.
        bus.register(this);
    }

    @Override
    public void showAuthorizeList(List<AuthorizePointBean.AuthorizePointResult> results) {
        this.records = results;
        // Each result builds a new adapter instead of updating the old one.
        adapter = new AuthoizePointAdapter(this, records);
        mLv.setAdapter(adapter);
    }

    /**
     * Called only while the screen is registered on the bus, that is, between onStart and onStop.
     */
    @Subscribe
    public void delAuthorizePoint(final KeyValuePair pair) {
        // The dialog shows pair.value to the user and submits pair.key only on confirm; cancel
        // does nothing.
        new TipDialog2(this,
                "",
                "是否删除" + pair.value,
                0,
                false,
                new TipDialog2.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        presenter.submitAuthorize(pair.key);
                    }
                }).show();
    }

    @Override
    public void onAuthorizeRefresh() {
        presenter.loadAuthorizeList();
    }

    @Override
    public void onAuthorizeEmpty() {
        // Either may still be null if no list has arrived yet, so each step is guarded.
        if (records != null) {
            records.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops later presenter results from reaching this destroyed screen.
        presenter.detachView();
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop mirrors the order used in onStart.
        bus.unregister(this);
        super.onStop();
    }
}
