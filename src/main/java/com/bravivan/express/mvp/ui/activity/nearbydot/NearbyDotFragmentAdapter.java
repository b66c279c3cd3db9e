/*
 * Binds outlet records into list rows for NearbyDotFragment, on top of BasePageEmptyAdapter, which
 * handles the row used when the list is empty. Each data row shows the icon, name, attribute
 * label, new badge, address, distance and collected state. A collect click is forwarded through
 * OnCollectClickListener with the requested new state. The lookup button opens
 * PointLocationActivity for that single outlet, and its result reaches the hosting activity's
 * onActivityResult.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravivan.express.R;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.mvp.model.bean.NearbydotBean;
import com.bravivan.express.mvp.ui.activity.location.PointLocationActivity;
import com.bravivan.express.mvp.ui.adapter.BasePageEmptyAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;

public class NearbyDotFragmentAdapter extends BasePageEmptyAdapter<NearbydotBean.DataBean> {

    /**
     * Rebuilt on each lookup click to hold just the clicked outlet.
     */
    private ArrayList<NearbydotBean.DataBean> selectedDots;
    private OnCollectClickListener collectListener;

    public interface OnCollectClickListener {
        void onCollectClick(String collect, String dotId, int position);
    }

    public NearbyDotFragmentAdapter(Context context, RecyclerView recyclerView, SmartRefreshLayout layout, BasePageEmptyAdapter.OnRefreshListener listener) {
        super(context, recyclerView, layout, listener);
    }

    @Override
    public int getDataCount() {
        // An empty list still reports one row. getItemViewType gives that row type 0, which
        // onBindViewHolder and onCreateViewHolder hand to the base adapter.
        return items.size() == 0 ? 1 : items.size();
    }

    public void setCollectListener(OnCollectClickListener listener) {
        this.collectListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is a data row, and the type depends only on whether the list is empty, not on the
        // position.
        return items.size() == 0 ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 2) {
            super.onBindViewHolder(holder, position);
            return;
        }
        if (getDataCount() <= 0) return;
        ViewHolder viewHolder = (ViewHolder) holder;

        final NearbydotBean.DataBean dot = items.get(holder.getAdapterPosition());
        CommonUtils.loadImage(viewHolder.mIvShopIcon, dot.userIcon);
        viewHolder.mTvShopName.setText(dot.nickname);
        // The attribute label is hidden only when userAttr equals the empty string.
        viewHolder.mTvToudiStatus.setVisibility("".equals(dot.userAttr) ? View.GONE : View.VISIBLE);
        viewHolder.mTvToudiStatus.setText(dot.userAttr);
        viewHolder.mIvNew.setVisibility(dot.newAdd ? View.VISIBLE : View.GONE);
        viewHolder.mTvAdress.setText(dot.address4message);
        // Distances of 1000 or more are shown in km with two decimals: 1234 becomes 1.234 and then
        // 1.23km. Smaller values are shown whole in m, e.g. 999m.
        if (dot.distance >= 1000) {
            double distance = dot.distance;
            distance = distance / 1000;
            // Rounding works on the decimal text from String.valueOf, so 1005 becomes "1.005" and
            // rounds half up to 1.01km.
            viewHolder.mTvDistance.setText(String.format("%skm", new BigDecimal(String.valueOf(distance)).setScale(2, RoundingMode.HALF_UP)));
        } else {
            viewHolder.mTvDistance.setText(String.format(Locale.getDefault(), "%dm", dot.distance));
        }
        viewHolder.mTvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(dot.collection ? context.getResources().getDrawable(R.drawable.collect_star_selected_blue)
                : context.getResources().getDrawable(R.drawable.collect_star_unselected_blue), null, null, null);
        viewHolder.mTvCollect.setText(dot.collection ? "已收藏" : "收藏");
        viewHolder.mTvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectListener != null) {
                    // Sends the opposite of the current state as "true" or "false", with the
                    // position read at click time, since the row may have moved after binding.
                    collectListener.onCollectClick(dot.collection ? "false" : "true", String.valueOf(dot.userId), holder.getAdapterPosition());
                }
            }
        });

        viewHolder.mTvLookup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDots = new ArrayList<>();
                selectedDots.add(dot);
                Intent intent = new Intent(context, PointLocationActivity.class);
                intent.putExtra("launch_type", 1);
                // Uses launch type 1 with a one-element list. The context must be an Activity for
                // the cast below, and request code 10007 matches the one NearbyDotActivity checks.
                intent.putParcelableArrayListExtra("dot_data", selectedDots);
                ((Activity) context).startActivityForResult(intent,10007);
            }
        });

        // The divider view is hidden on the first row only.
        viewHolder.mView.setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 inflates an outlet row; other types come from the base adapter.
        return viewType == 2 ? new ViewHolder(inflater.inflate(R.layout.item_nearby_dot, parent, false)) : super.onCreateViewHolder(parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop_icon)
        ImageView mIvShopIcon;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_toudi_status)
        TextView mTvToudiStatus;
        @BindView(R.id.iv_new)
        ImageView mIvNew;
        @BindView(R.id.tv_adress)
        TextView mTvAdress;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_collect)
        TextView mTvCollect;
        @BindView(R.id.tv_lookup)
        TextView mTvLookup;
        @BindView(R.id.view)
        View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
