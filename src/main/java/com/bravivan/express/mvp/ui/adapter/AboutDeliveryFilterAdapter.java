/*
 * Shows filter rows, each a name and two counts, in a RecyclerView, and a single no-data image
 * when there are no rows. setItems replaces the private list and sends change notices.
 * getItemCount and getItemViewType both switch on whether that list is empty: type 0 is a row and
 * type 1 is the placeholder. onCreateViewHolder builds a ViewHolder from the row layout or an
 * EmptyViewHolder around a centred image, and onBindViewHolder fills only type-0 holders. A tap on
 * the view showing finishNumber passes that row's nickname to the listener given through
 * setListener.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.DeliveryFilterBean;

import java.util.ArrayList;
import java.util.List;

public class AboutDeliveryFilterAdapter extends RecyclerView.Adapter {

    /**
     * Never null; setItems copies the given rows into it rather than keeping the caller's list.
     */
    private List<DeliveryFilterBean.Data.Rows> items = new ArrayList<>();

    /**
     * May stay null, in which case taps are ignored.
     */
    private OnNicknameClickListener listener;

    public void setListener(OnNicknameClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every row. The old rows are reported as removed before the list is cleared. A null
     * or empty argument leaves the list empty, and if rows were shown before, the placeholder is
     * reported as inserted at position 0.
     */
    public void setItems(List<DeliveryFilterBean.Data.Rows> items) {
        // Read before the clear below, so the empty branch can still tell whether rows were on
        // screen.
        boolean hadItems = this.items.size() > 0;
        if (this.items.size() > 0) {
            notifyItemRangeRemoved(0, this.items.size());
        }
        this.items.clear();
        if (items == null || items.size() == 0) {
            if (hadItems) {
                notifyItemInserted(0);
            }
        } else {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, the placeholder at position 0.
        return items.size() == 0 ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on emptiness, not on position: with rows every position is 0, and
        // with none the single position is 1.
        return items.size() == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder needs no binding because its image is set when it is created.
        if (getItemViewType(position) == 0) {
            final ViewHolder holder1 = (ViewHolder) holder;
            // Indexing items by position is valid because type 0 only occurs when items is
            // non-empty, and then the count equals its size.
            final DeliveryFilterBean.Data.Rows row = items.get(position);
            holder1.mTvDotName.setText(row.nickname);
            holder1.mTvInputNumber.setText(String.valueOf(row.finishNumber));
            holder1.mTvOverplusNumber.setText(String.valueOf(row.unFinishNumber));
            // A fresh listener is set on each bind, replacing the one left by whatever row this
            // recycled view showed before. The final row is captured so the tap reports this
            // position's nickname.
            holder1.mTvInputNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNicknameClick(row.nickname);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the placeholder.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_aboutdelivery_filter, parent, false));
        } else {
            RelativeLayout layout = new RelativeLayout(parent.getContext());
            // MATCH_PARENT on both axes lets the placeholder fill the list, and the centre gravity
            // set below puts the image in its middle.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(lp);

            ImageView image = new ImageView(parent.getContext());
            image.setBackgroundResource(R.drawable.bg_no_data);
            image.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(image);

            layout.setGravity(Gravity.CENTER);

            return new EmptyViewHolder
                    (layout);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dot_name)
        TextView mTvDotName;
        @BindView(R.id.tv_input_number)
        TextView mTvInputNumber;
        @BindView(R.id.tv_overplus_number)
        TextView mTvOverplusNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;

        EmptyViewHolder(View view) {
            super(view);
            layout = (RelativeLayout) view;
        }
    }

    /**
     * Called when a row's finish count is tapped, with that row's nickname.
     */
    public interface OnNicknameClickListener {
        void onNicknameClick(String nickname);
    }
}
