/*
 * Shows one page of outlet rows, either the nearby list or the collected list, chosen by the tab
 * index in its arguments. The presenter is attached and the bus registered in init, and both are
 * released in onDestroyView. Results come back through showDots and showCollectResult. Two public
 * flags, needsDotReload and needsCollectReload, mark a list as stale. They are cleared when a list
 * arrives and set by bus events, by the activity or at start. They are checked when the page
 * becomes visible, so a hidden tab reloads only when needed.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.data.RefreshCollectEvent;
import com.bravivan.express.data.RefreshDotEvent;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.ui.adapter.BasePageEmptyAdapter;
import com.bravivan.express.mvp.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NearbyDotFragment extends BaseFragment implements NearbyDotView, BasePageEmptyAdapter.OnRefreshListener {


    /**
     * Tab indices matching the pager positions: 0 is the nearby list and 1 the collected list.
     */
    private static final int TAB_NEARBY = 0;
    private static final int TAB_COLLECT = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    NearbydotPresenter presenter;

    @Inject
    Bus bus;

    private String longitude;
    private String latitude;
    private NearbyDotFragmentAdapter adapter;
    /**
     * Adapter position of the last collect click, used when the presenter's answer arrives in
     * showCollectResult.
     */
    private int clickedPosition;
    private boolean firstLoad = true;
    private int tabPosition;
    private ArrayList<NearbydotBean.DataBean> dotData;

    /**
     * Both flags start true so each tab loads the first time it becomes visible.
     */
    public boolean needsDotReload = true;
    public boolean needsCollectReload = true;

    public static NearbyDotFragment newInstance(int position) {
        NearbyDotFragment fragment = new NearbyDotFragment();
        Bundle args = new Bundle();
        args.putInt("nearby_dot_position", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_dot;
    }

    @Override
    public void init(Bundle saveInstanceState) {
        presenter.attachView(this);
        bus.register(this);

        longitude = NearbyDotActivity.serviceLongitude;
        latitude = NearbyDotActivity.serviceLatitude;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new NearbyDotFragmentAdapter(getActivity(), recyclerView, mSmartRefreshLayout, this);
        adapter.setCollectListener(new NearbyDotFragmentAdapter.OnCollectClickListener() {
            @Override
            public void onCollectClick(String collectState, String userId, int position) {
                clickedPosition = position;
                presenter.markDot(collectState, userId);
            }
        });
        // Only the nearby tab loads here. The collected tab loads on its first visibility through
        // setUserVisibleHint, because needsCollectReload starts true.
        if (tabPosition == 0) {
            presenter.loadNearbyDots(longitude, latitude);
        }
    }

    @Override
    public void showDots(List<NearbydotBean.DataBean> list) {
        // tabPosition decides which flag the arriving list clears, and only the nearby list is
        // kept for the activity's map button.
        adapter.refreshing = true;
        adapter.setItems(list);
        if (tabPosition == 0) {
            needsDotReload = false;
            dotData = (ArrayList<NearbydotBean.DataBean>) list;
        } else needsCollectReload = false;
    }

    @Override
    public void showCollectResult(String result) {
        // Boolean.valueOf maps "true" in any letter case to true, and any other text, null
        // included, to false.
        adapter.items.get(clickedPosition).collection = Boolean.valueOf(result);
        adapter.notifyItemChanged(clickedPosition);
        // Let the tabs know that the collected state has changed
        Object event = tabPosition == 0 ? new RefreshDotEvent() : new RefreshCollectEvent();
        BusProvider.getBus().post(event);
    }

    @Override
    public void injectDependencies() {
        component.inject(this);
    }

    public ArrayList<NearbydotBean.DataBean> getDotData() {
        return dotData;
    }

    @Override
    public void onRefresh() {
        if (tabPosition == 0) {
            presenter.loadNearbyDots(longitude, latitude);
        }
        if (tabPosition == 1) {
            presenter.loadDots();
        }
    }

    public void refreshDots() {
        presenter.loadNearbyDots(longitude, latitude);
    }

    public void refreshCollects() {
        presenter.loadDots();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tabPosition stays 0 without arguments, so such a fragment acts as the nearby tab.
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("nearby_dot_position");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        bus.unregister(this);
    }

    @Subscribe
    public void reflashCollect(RefreshCollectEvent event) {
        needsDotReload = true;
        needsCollectReload = true;
    }

    @Subscribe
    public void reflashDot(RefreshDotEvent event) {
        needsCollectReload = true;
    }

    private void loadCurrentTab() {
        if (tabPosition == TAB_NEARBY && needsDotReload) {
            presenter.loadNearbyDots(longitude, latitude);
        }
        if (tabPosition == TAB_COLLECT  && needsCollectReload) {
            presenter.loadDots();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hint changes that arrive before the view exists are dropped, so the first load then
        // comes from init.
        if (getView() == null) {
            return;
        }

        if (isVisibleToUser) {
            loadCurrentTab();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }
}
