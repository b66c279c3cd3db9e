/*
 * Shows balance-record filter rows in a popup and passes the chosen filter string to a single
 * listener. The base class supplies the context and item list, which createContentView turns into
 * a RecyclerView with vertical dividers, backed by CashFilterAdapter. Every selection closes the
 * popup, and only non-empty strings reach the listener.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.BalanceFilterBean;
import com.bravivan.express.mvp.ui.adapter.CashFilterAdapter;

import java.util.List;

public class BalanceFilterPopupWindow extends BasePopUpWindow<BalanceFilterBean.Rows> {

    public BalanceFilterPopupWindow(Context context, List<BalanceFilterBean.Rows> objects) {
        super(context, objects);
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_balance_record_filter_window, null);

        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerRecordFilter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter reports the chosen row through its own listener, and this popup turns that
        // into BalanceFilterListener calls.
        CashFilterAdapter adapter = new CashFilterAdapter(context, items);
        adapter.setListener(new CashFilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(String str) {
                // The listener is called without a null check, so setOnFilterClickListener must be
                // called before a non-empty selection can happen.
                if (!TextUtils.isEmpty(str)) {
                    filterListener.onFilterSelected(str);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // Height wraps the list contents. The view is both installed here and returned to the
        // caller.
        setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        return contentView;
    }

    public void setOnFilterClickListener(BalanceFilterListener listener) {
        this.filterListener = listener;
    }

    public interface BalanceFilterListener {
        void onFilterSelected(String str);
    }

    private BalanceFilterListener filterListener;
}
