/*
 * Popup listing message categories to filter by. Its content is built lazily in createContentView:
 * the category list is loaded from two parallel static arrays and shown through an inner adapter.
 * A tap posts a ReportEntry carrying the category's level and title on the shared bus, then
 * dismisses the popup. The constructor gives the window a fixed width and turns off background
 * dimming.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.DisplayUtils;
import com.bravivan.express.data.ReportEntry;
import com.bravivan.express.mvp.ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息类型选择弹窗
 */
public class MessagePopUpWindow extends BasePopUpWindow {

    private List<MessageType> messageTypes;
    private ListView listView;

    /**
     * Despite the name, this value is used as the popup's width: 31 * 6 = 186 dp, converted to
     * pixels in the constructor.
     */
    public static int popupHeightDp = 31 * 6;

    public MessagePopUpWindow(Context context) {
        super(context);
        setContentWidth(DisplayUtils.dpToPx(context, popupHeightDp));
        setDimBackground(false);
    }

    class MessageTypeAdapter extends BaseListAdapter<MessageType> {

        public MessageTypeAdapter(Context context, List<MessageType> items) {
            super(context, items);
        }

        @Override
        public View bindItemView(LayoutInflater layoutInflater, View view, int position) {
            // The holder caches the label view on the recycled row, so findViewById runs only when
            // a row is first inflated.
            ViewHolder vh = null;
            if (view == null) {
                vh = new ViewHolder();
                view = layoutInflater.inflate(R.layout.item_message_type, null);
                vh.label = (TextView) view.findViewById(R.id.tv);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            MessageType messageType = items.get(position);
            vh.label.setText(messageType.name);

            return view;
        }

        class ViewHolder {
            TextView label;
        }
    }

    class MessageType {
        int type;
        String name;
    }

    /**
     * Kept index-aligned with types, so list position i maps to titles[i] and types[i].
     */
    private static String[] titles = new String[]{"全部消息", "问题件", "退件", "退件完成", "系统通知", "网点调价通知"};

    private static int[] types = new int[]{-1, 2, 3, 4, 0, 5};

    private void loadMessageTypes() {
        messageTypes = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            MessageType messageType = new MessageType();
            messageType.name = titles[i];
            // 业务模式 A 下不显示调价通知
            if (AppConstants.currentUser.userInfo.businessModel.equals("A") && messageType.name.equals("网点调价通知")) {
                // Only the last entry can be skipped, so list positions 0 to 4 still match the
                // array indices that the click handler reads. Adding a skippable entry earlier in
                // the arrays would break that mapping.
                continue;
            }
            messageTypes.add(messageType);
        }
    }

    @Override
    protected View createContentView() {
        loadMessageTypes();
        View view = layoutInflater.inflate(R.layout.popupwindow_choose_message_type, null);
        listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new MessageTypeAdapter(context, messageTypes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportEntry entry = new ReportEntry();
                // Example: tapping the second row gives level 2 and the text "问题件".
                entry.level = types[position];
                entry.text = titles[position];
                BusProvider.getBus().post(entry);
                dismiss();
            }
        });
        return view;
    }

}
