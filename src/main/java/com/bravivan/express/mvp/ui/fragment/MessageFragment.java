/*
 * Lists stored messages, lets the user filter them by a report level, and opens them or marks them
 * read on tap. Records come from the presenter into showLocalRecords, which builds the adapter
 * once and later swaps its items. Taps and ItemCount bus events both go through openMessage, which
 * asks the presenter to mark unread rows read. The presenter's onMessageMarkedRead callback then
 * updates the row and posts MsgReadEvent. The bus and presenter are attached in init and released
 * in onDestroy and onDetach, and type keeps the last level so refreshMessages reloads the same
 * filter.
 */
package com.bravivan.express.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.DensityUtils;
import com.bravivan.express.data.MsgReadEvent;
import com.bravivan.express.data.ItemCount;
import com.bravivan.express.data.ReportEntry;
import com.bravivan.express.db.model.MessageModel;
import com.bravivan.express.mvp.presenter.record.RecordPresenter;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.mvp.ui.adapter.MessageAdapter;
import com.bravivan.express.mvp.ui.view.LocalRecordView;
import com.bravivan.express.tip.MessagePopUpWindow;

import java.util.List;

import javax.inject.Inject;

public class MessageFragment extends BaseFragment implements LocalRecordView {

    @BindView(R.id.msg_title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_ic_iv)
    ImageView mTitleIcIv;
    @BindView(R.id.message_lv)
    ListView mMessageLv;
    MessageAdapter       adapter;
    @Inject
    Bus                  bus;
    @Inject
    RecordPresenter      presenter;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    /**
     * Set by the first showLocalRecords call, then indexed by openMessage and onMessageMarkedRead.
     */
    private   List<MessageModel>   messages;
    private   int                  type;
    MessagePopUpWindow             popupWindow;


    public MessageFragment() {
        // -1 is the level sent to loadRecords until a ReportEntry event sets a new one.
        type = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_new;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        bus.register(this);
        presenter.attachView(this);
        mMessageLv.setEmptyView(mEmptyView);
        mMessageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openMessage(position);
            }
        });
        refreshMessages();
    }


    @Override
    public void showLocalRecords(List<MessageModel> list) {
        if (adapter == null) {
            this.messages = list;
            adapter = new MessageAdapter(getActivity(), messages);
            mMessageLv.setAdapter(adapter);
        } else {
            adapter.replaceItems(list);
        }
    }

    @Override
    public void onMessageMarkedRead(int count) {
        // The value is a list position, the one openMessage passed to markMessageRead. It must be
        // a valid index into messages.
        messages.get(count).isRead = 1;
        adapter.notifyDataSetChanged();
        bus.post(new MsgReadEvent());
    }

    @Subscribe
    public void changeType(ReportEntry item) {
        type = item.level;
        mTitleTv.setText(item.text);
        presenter.loadRecords(item.level);
    }

    @Override
    public void injectDependencies() {
        component.inject(this);
    }

    public void refreshMessages() {
        // presenter is null until onCreate has injected it, so an earlier call does nothing.
        if (presenter != null) {
            presenter.loadRecords(type);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @OnClick(R.id.msg_title_tv)
    public void onClick() {
        if (popupWindow == null) {
            popupWindow = new MessagePopUpWindow(getActivity());
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTitleIcIv.setImageResource(R.drawable.ic_triangle_down);
                }
            });
        }

        // The arrow points up while the popup is open; the dismiss listener, set only once above,
        // turns it back down.
        mTitleIcIv.setImageResource(R.drawable.ic_triangle_up);
        // centre the drop-down horizontally under the title
        popupWindow.showAsDropDown(mTitleTv, -(DensityUtils.dp2px(getActivity(),
                MessagePopUpWindow.popupHeightDp) / 2 - mTitleTv.getWidth()
                + mTitleTv.getWidth() / 2), 0);
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        presenter.detachView();
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe
    public void onItemClick(ItemCount itemCount) {
        // The event's total is used as the list position, so it follows the same open-and-mark
        // path as a tap.
        openMessage(itemCount.getTotal());
    }

    private void openMessage(int position) {
        MessageModel model = messages.get(position);
        // Only a type 0 message with a non-empty courierNo opens a page; courierNo is passed to
        // WebActivity as its "url" extra.
        if(model.type == 0) {
            if(!TextUtils.isEmpty(model.courierNo)) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", model.courierNo);
                startActivity(intent);
            }
        }
        // Unread rows are marked read whether or not a page opened. The position goes along so
        // onMessageMarkedRead can update that row.
        if (model.isRead == 0) {
            presenter.markMessageRead(messages.get(position).id, position);
            showToast("确认已读");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
