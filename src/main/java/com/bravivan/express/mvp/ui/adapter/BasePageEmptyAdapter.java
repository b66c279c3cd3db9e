/*
 * A base RecyclerView adapter that shows one centred no-data image when its subclass reports no
 * data, and can drive a SmartRefreshLayout pull-to-refresh. Subclasses supply getDataCount and may
 * override getDataViewType. getItemCount sets the public empty flag that getItemViewType then
 * reads, so the count must be taken before types are asked for. The four-argument constructor
 * wires the refresh callback, which sets refreshing so the next setItems replaces the list instead
 * of appending to it. setItems also ends any running refresh or load-more animation.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravivan.express.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageEmptyAdapter<T> extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;

    protected static final int TYPE_ITEM = 1;
    protected static final int TYPE_LOADING = 2;
    private final int pageSize = 100;

    /**
     * The type returned for the placeholder at position 0; types from getDataViewType need to
     * differ from it.
     */
    public final int emptyViewType = 0x300;

    private final int stateNormal = 1;
    private final int stateEmpty = 2;

    /**
     * Recomputed on every getItemCount call.
     */
    public boolean empty = false;
    /**
     * Set by a pull-down refresh and cleared by the next setItems once it has emptied the list.
     */
    public boolean refreshing = false;
    private int state = 1;

    private SmartRefreshLayout refreshLayout;
    /**
     * Accumulates every batch passed to setItems unless a refresh has just run.
     */
    public List<T> items;

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public BasePageEmptyAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public BasePageEmptyAdapter(Context context,
                                RecyclerView recyclerView,
                                SmartRefreshLayout refreshLayout,
                                final OnRefreshListener listener) {
        this(context);
        this.refreshLayout = refreshLayout;
        // The load-more callback is empty, so only a pull-down refresh reaches the listener. The
        // listener must be non-null, or a refresh throws NullPointerException.
        this.refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                listener.onRefresh();
            }
        });
        // The adapter attaches itself with a vertical linear layout, so callers need not call
        // setAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this);
    }

    private void showEmpty() {
        state = stateEmpty;
        notifyDataSetChanged();
    }

    /**
     * Ends only one animation, checking refresh before load-more, and each finish is delayed by
     * 100 ms.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(100);
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore(100);
            }
        }
    }

    /**
     * After a pull refresh, a list of 20 replaces the old items. Without a refresh, the same 20
     * are appended. A null or empty list moves to the empty state and keeps any items already
     * held, unless a refresh cleared them first.
     */
    public void setItems(List<T> items) {
        finishRefresh();
        if (refreshing) {
            this.items.clear();
            refreshing = false;
        }
        if (items == null || items.size() == 0) {
            showEmpty();
        } else {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // getDataCount rather than items.size decides the count, so a subclass may count
        // differently.
        int count = getDataCount();
        // an empty list still shows one placeholder item
        if (count == 0) {
            empty = true;
            count = 1;
        } else {
            empty = false;
        }
        return count;
    }

    public abstract int getDataCount();

    @Override
    public int getItemViewType(int position) {
        // The placeholder type is used only at position 0 while empty; every other position is
        // left to the subclass.
        if (position == 0 && empty)
            return emptyViewType;
        return getDataViewType(position);
    }

    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built in code with no layout inflation: a RelativeLayout filling the
        // RecyclerView with the image centred by gravity.
        RelativeLayout layout = new RelativeLayout(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lp);

        ImageView image = new ImageView(context);
        image.setBackgroundResource(R.drawable.icon_nbdot_nodata);
        image.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(image);

        layout.setGravity(Gravity.CENTER);

        return new EmptyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout emptyLayout;

        EmptyViewHolder(View view) {
            super(view);
            emptyLayout = (RelativeLayout) view;
        }
    }
}
