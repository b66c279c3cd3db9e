/*
 * Popup that lists filter types in a vertical, divided RecyclerView and reports a tapped row to a
 * FilterClickListener before dismissing itself. The base constructor stores the list and then
 * calls createContentView, so the adapter is built from items during construction. The listener is
 * attached later through setOnFilterClickListener and is read only when a row is clicked. A row
 * whose typeId is "0" goes to onFilterSelected; any other row goes to onFilterItemSelected with
 * its position.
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
import android.widget.TextView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.BaseViewHolder;
import com.bravivan.express.mvp.model.bean.RecordFilterBean;

import java.util.List;

public class BalanceRecordFilterWindow extends BasePopUpWindow<RecordFilterBean.TypeList> {

    /**
     * Must be set before a row with a non-empty typeId is tapped, because the click handlers call
     * it without a null check.
     */
    private FilterClickListener listener;


    public BalanceRecordFilterWindow(Context context, List<RecordFilterBean.TypeList> filters) {
        super(context, filters);
    }

    @Override
    protected View createContentView() {
        // Inflated with no parent, so the layout root's XML size is dropped and the popup's width
        // and height govern.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_balance_record_filter_window, null);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerRecordFilter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // items is already assigned here because the two-argument base constructor stores it
        // before calling createContentView.
        RecordFilterAdapter adapter = new RecordFilterAdapter(context, items);
        adapter.setOnItemClickListener(new RecordFilterAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(String typeId) {
                // An empty typeId produces no callback, but the popup still closes.
                if (!TextUtils.isEmpty(typeId)) {
                    listener.onFilterSelected(typeId);
                }
                dismiss();
            }

            @Override
            public void onItemSelectedAt(String typeId, int postion) {
                if (!TextUtils.isEmpty(typeId)) {
                    listener.onFilterItemSelected(typeId, postion);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        setContentHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        return contentView;
    }

    public void setOnFilterClickListener(FilterClickListener listener) {
        this.listener = listener;
    }

    public interface FilterClickListener {
        void onFilterSelected(String typeId);
        void onFilterItemSelected(String typeId, int position);
    }

    public static class RecordFilterAdapter extends RecyclerView.Adapter {

        /**
         * The only view type; getItemViewType always returns it, so the check in bindHolder always
         * passes.
         */
        private static final int VIEW_TYPE_ITEM = 0x0101;
        private Context context;
        private List<RecordFilterBean.TypeList> filters;
        private ItemClickListener listener;

        public RecordFilterAdapter(Context context, List<RecordFilterBean.TypeList> filters) {
            this.context = context;
            this.filters = filters;
        }

        public RecordFilterHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_record_filter, parent, false);
            return new RecordFilterHolder(view);
        }

        public void bindHolder(RecordFilterHolder holder, final int position) {

            if (getItemViewType(position) == VIEW_TYPE_ITEM) {
                if (filters.size() == 0) {
                    return;
                }
                if (filters.get(position) == null) {
                    return;
                }
                final RecordFilterBean.TypeList typeItem = filters.get(position);
                holder.tvFilterName.setText(typeItem.typeName);

                // The listener captures the item and the position at bind time, so the position it
                // reports is the one the row was bound with.
                holder.tvFilterName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The constant is on the left, so a null typeId takes the else branch.
                            // For example, typeId "0" calls onItemSelected("0"), while typeId "3"
                            // bound at row 2 calls onItemSelectedAt("3", 2).
                            if ("0".equals(typeItem.typeId)) {
                                listener.onItemSelected(typeItem.typeId);
                            }else {
                                listener.onItemSelectedAt(typeItem.typeId, position);
                            }
                        }
                    }
                });
            }
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // filters must be non-null; an empty list shows no rows, so bindHolder is never
            // reached.
            return filters.size();
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE_ITEM;
        }

        public class RecordFilterHolder extends BaseViewHolder {

            /**
             * Package-private, so the generated binding class can assign it.
             */
            @BindView(R.id.tvFilterName)
            TextView tvFilterName;

            public RecordFilterHolder(View view) {
                super(view);
            }
        }

        public interface ItemClickListener {
            /**typeId 为 "0" 时回调*/
            void onItemSelected(String typeId);
            /**其他类型时回调*/
            void onItemSelectedAt(String typeId, int position);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns a RecordFilterHolder.
            bindHolder((RecordFilterHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }
}
