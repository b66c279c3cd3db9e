/*
 * Shows filter names in a RecyclerView, each row a text view whose tap reports that filter's type
 * string to the listener. The constructor keeps the list it is given rather than a copy, so
 * getItemCount reflects later changes to that list. onCreateViewHolder and onBindViewHolder
 * delegate to createFilterHolder and bindFilterHolder, with one view type for every row.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.BaseViewHolder;
import com.bravivan.express.mvp.model.bean.BalanceFilterBean;

import java.util.List;

public class CashFilterAdapter extends RecyclerView.Adapter {

    /**
     * The only type getItemViewType returns, for every position.
     */
    private static final int TYPE_FILTER = 0x101;
    private Context context;
    private List<BalanceFilterBean.Rows> filters;
    private OnFilterSelectedListener listener;

    /**
     * items must be non-null, since getItemCount calls size on it.
     */
    public CashFilterAdapter(Context context, List<BalanceFilterBean.Rows> items) {
        this.context = context;
        this.filters = items;
    }

    public RecordFilterHolder createFilterHolder(ViewGroup parent, int viewType) {
        return new RecordFilterHolder(LayoutInflater.from(context).inflate(R.layout.item_record_filter, parent, false));
    }

    public void bindFilterHolder(final RecordFilterHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FILTER) return;
        // An empty list or a null entry skips binding for this position.
        if (filters.size() == 0 || filters.get(position) == null) return;
        final BalanceFilterBean.Rows filter = filters.get(position);
        holder.tvFilterName.setText(filter.value);
        // The listener field is read at tap time, so one set later through setListener still
        // receives taps. While it is null, taps do nothing.
        holder.tvFilterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFilterSelected(filter.type);
                }
            }
        });
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(String type);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_FILTER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilterHolder((RecordFilterHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterHolder(parent, viewType);
    }

    /**
     * The constructor only forwards to BaseViewHolder; no binding call for tvFilterName is made in
     * this class.
     */
    public class RecordFilterHolder extends BaseViewHolder {
        @BindView(R.id.tvFilterName)
        TextView tvFilterName;

        public RecordFilterHolder(View itemView) {
            super(itemView);
        }
    }
}
