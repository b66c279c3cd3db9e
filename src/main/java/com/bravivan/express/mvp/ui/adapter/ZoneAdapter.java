/*
 * Feeds a RecyclerView a zone list topped by one header row. Position 0 shows the header text, and
 * every later position shows one zone's name. Taps on a name go to a single OnZoneClickListener.
 * The public clickMode field, read at tap time, picks which of its three callbacks runs.
 */
package com.bravivan.express.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.mvp.model.bean.ZoneBean;

import java.util.List;

public class ZoneAdapter extends RecyclerView.Adapter {
    private static final int HEAD_VIEW_TYPE = 1;
    private static final int ITEM_VIEW_TYPE = 2;
    /**
     * 0 sends taps to onSelectProvince, 1 to onSelectCity and 2 to onSelectDistrict; any other
     * value makes a tap do nothing.
     */
    public int clickMode = 0;
    private List<ZoneBean.ZoneListBean> zones;
    private LayoutInflater inflater;
    private String headerText = "选择省份";
    private OnZoneClickListener listener;
    private Context context;

    public ZoneAdapter(Context context, List<ZoneBean.ZoneListBean> zones) {
        this.context = context;
        this.zones = zones;
        inflater = LayoutInflater.from(context);
    }

    public void setOnZoneClickListener(OnZoneClickListener listener) {
        this.listener = listener;
    }

    public void setHeaderText(String text) {
        this.headerText = text;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the header, so 3 zones give 4 rows and an empty list still shows
        // the header.
        return zones.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; these two values must match the checks in
        // onCreateViewHolder and onBindViewHolder.
        return position == 0 ? HEAD_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_VIEW_TYPE) {
            return new HeadHolder(inflater.inflate(R.layout.item_zone_header, parent, false));
        } else {
            return new ZoneHolder(inflater.inflate(R.layout.item_zone, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HEAD_VIEW_TYPE:
                HeadHolder headHolder = (HeadHolder) holder;
                headHolder.tvHeader.setText(headerText);
                break;

            case ITEM_VIEW_TYPE:
                ZoneHolder itemHolder = (ZoneHolder) holder;
                // Positions are shifted by one for the header, so row 2 shows zones.get(1).
                final ZoneBean.ZoneListBean zone = zones.get(position - 1);
                // A null entry leaves the row's text and listener as the recycled holder had them.
                if(zone==null){
                    return;
                }
                itemHolder.tvName.setText(zone.zoneName);

                itemHolder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // clickMode is read when the tap happens, not when the row was bound, so
                        // changing it later affects rows already on screen.
                        switch (clickMode) {
                            case 0:
                                listener.onSelectProvince(zone);
                                break;
                            case 1:
                                listener.onSelectCity(zone);
                                break;
                            case 2:
                                listener.onSelectDistrict(zone);
                                break;
                        }
                    }
                });
                break;
        }
    }

    public interface OnZoneClickListener {

        void onSelectProvince(ZoneBean.ZoneListBean zone);

        void onSelectCity(ZoneBean.ZoneListBean zone);

        void onSelectDistrict(ZoneBean.ZoneListBean zone);
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHeader)
        TextView tvHeader;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ZoneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public ZoneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
