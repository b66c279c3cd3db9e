/*
 * RecyclerView adapter for address suggestions. It shows one row per suggestion, or a single
 * centred "not found" row when the list is empty. getItemCount refreshes the isEmpty flag that
 * getItemViewType and onBindViewHolder read, and onCreateViewHolder builds either an inflated
 * SearchHolder or a code-built empty view. Tapping a suggestion row passes that suggestion to the
 * listener from setOnChooseListener.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.bravivan.express.R;

import java.util.List;

public class SearchAddressAdapter extends RecyclerView.Adapter {

    /**
     * View types: a real suggestion row, or the single placeholder row for an empty list.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;

    private OnChooseListener chooseListener;

    private Context context;
    /**
     * The caller's list reference is kept, so rows reflect its current contents whenever the view
     * refreshes.
     */
    private List<SuggestionResult.SuggestionInfo> suggestions;
    private LayoutInflater inflater;

    /**
     * Written only by getItemCount and read by the other callbacks, which rely on a fresh count.
     */
    private boolean isEmpty = false;

    SearchAddressAdapter(Context context, List<SuggestionResult.SuggestionInfo> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Example: an empty list gives a count of 1 with isEmpty true; three suggestions give 3
        // with isEmpty false.
        if (suggestions.size() == 0) {
            isEmpty = true;
            return 1;
        } else {
            isEmpty = false;
        }
        return suggestions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calling getItemCount here refreshes isEmpty, so an empty list maps position 0 to
        // TYPE_EMPTY and everything else to TYPE_ITEM.
        if (getItemCount() == 1 && isEmpty && position == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder has fixed text set at creation, so there is nothing to bind.
        if (position == 0 && isEmpty) { //没有找到地点
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
        } else {
            final SuggestionResult.SuggestionInfo suggestion = suggestions.get(position);
            if (suggestion == null) {
                // A null entry leaves the recycled row showing whatever it held before.
                return;
            }
            SearchHolder searchHolder = (SearchHolder) holder;
            searchHolder.tvName.setText(suggestion.address);
            // City, district and key are joined with no separator, for example "A", "B" and "C"
            // give "ABC".
            searchHolder.tvTitle.setText(String.format("%s%s%s", suggestion.city, suggestion.district, suggestion.key));
            searchHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseListener != null) {
                        chooseListener.onChoose(suggestion);
                    }
                }
            });
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_location_search_address, parent, false);
            SearchHolder searchHolder = new SearchHolder(view);
            return searchHolder;
        } else {
            // The placeholder is built in code: a full-size RelativeLayout with a 15sp centred
            // message.
            RelativeLayout layout = new RelativeLayout(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
            layout.setLayoutParams(layoutParams);

            TextView emptyTextView = new TextView(context);
            emptyTextView.setTextColor(context.getResources().getColor(R.color.color_33));
            emptyTextView.setTextSize(15);
            emptyTextView.setText("找不到地址");
            emptyTextView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
                    .LayoutParams.WRAP_CONTENT));
            layout.addView(emptyTextView);
            layout.setGravity(Gravity.CENTER);

            return new EmptyViewHolder(layout);
        }
    }


    public void setOnChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.llRoot) LinearLayout llRoot;

        SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called with the suggestion whose row was tapped.
     */
    public interface OnChooseListener {
        void onChoose(SuggestionResult.SuggestionInfo suggestionInfo);
    }
}
