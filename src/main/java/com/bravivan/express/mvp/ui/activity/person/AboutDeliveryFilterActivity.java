/*
 * Shows delivery statistics for a date range. An intent extra picks a preset range, which is shown
 * as the title in yyyy.MM.dd form and sent to the presenter in yyyy-MM-dd form. The presenter
 * answers through showDeliveryFilter, which fills the list and sums the finished and unfinished
 * counts into two totals. A drop-down popup lets the user pick another range, which retitles the
 * screen and reloads; tapping a nickname opens SearchResultActivity with that keyword and the
 * current range.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.common.RvDecoration;
import com.bravivan.express.mvp.model.bean.DeliveryFilterBean;
import com.bravivan.express.mvp.presenter3.DeliveryFilterPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.deliver.SearchResultActivity;
import com.bravivan.express.mvp.ui.adapter.AboutDeliveryFilterAdapter;
import com.bravivan.express.mvp.ui.view.DeliveryFilterView;
import com.bravivan.express.tip.DeliveryFilterPopWindow;
import com.bravivan.express.tip.PicDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class AboutDeliveryFilterActivity extends BaseActivity implements DeliveryFilterView {
    @BindView(R.id.fl_title)
    FrameLayout mFlTitle;
    @BindView(R.id.rl_right)
    RelativeLayout mRightRl;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;

    private AboutDeliveryFilterAdapter mAdapter;
    @BindView(R.id.tv_total_input)
    TextView mTvTotalInput;
    @BindView(R.id.tv_total_overplus)
    TextView mTvTotalOverplus;
    @BindView(R.id.ll_overplus_qm)
    LinearLayout mLlOverplusQm;


    @Inject
    DeliveryFilterPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutfilter_delivery;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection must come before attachView because presenter is null until then, and
        // attaching before loadDateRange means the view is registered when the request starts.
        component.injectAboutDeliveryFilterActivity(this);
        showBackButton();
        presenter.attachView(this);

        loadDateRange(intent);

    }

    /**
     * Maps the dataString extra to a range: 0 is today, 1 is yesterday, 2 is the first of this
     * month through today, 3 is the whole previous month. Any other value leaves state at -1, so
     * no title is set and the initial begin and end values go to the presenter.
     */
    private void loadDateRange(Intent intent) {
        String beginDate = "";
        String endDate = "";

        String datastring = intent.getStringExtra("dataString");

        // The same date in two formats: dots for the title, dashes for the request.
        SimpleDateFormat sdfCall = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        SimpleDateFormat sdfRequest = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar calender1 = Calendar.getInstance();
        Calendar calender2 = Calendar.getInstance();
        Date date;
        String abc;
        int state = -1;

        switch (datastring) {
            case "0":
                state = 0;
                break;
            case "1":
                state = 1;
                break;
            case "2":
                state = 2;
                break;
            case "3":
                state = 3;
                break;
        }

        switch (state) {
            case 0:
                setTitleText(sdfCall.format(new Date()));
                date = new Date();
                beginDate = sdfRequest.format(date);
                // A single-day query sends identical begin and end strings.
                endDate = beginDate;
                break;
            case 1:
                calender1.setTime(new Date());
                // Subtracting a day through Calendar crosses month and year boundaries, so on the
                // 1st it lands on the last day of the previous month.
                calender1.add(Calendar.DATE, -1);
                date = calender1.getTime();
                setTitleText(sdfCall.format(date));
                beginDate = sdfRequest.format(date);
                endDate = beginDate;
                break;
            case 2:
                calender1.add(Calendar.MONTH, 0);
                // calender1 becomes the 1st of the current month; adding zero months leaves it
                // unchanged.
                calender1.set(Calendar.DATE, 1);
                String endTime = sdfCall.format(new Date());
                endDate = sdfRequest.format(new Date());
                // On the 1st the range is a single day, so the title shows one date; on the 15th
                // it reads the 1st 至 the 15th of this month.
                if (sdfCall.format(calender1.getTime()).equals(endTime)) {
                    setTitleText(endTime);
                } else {
                    abc = String.format("%s至%s", sdfCall.format(calender1.getTime()), endTime);
                    setTitleText(abc);
                }

                beginDate = sdfRequest.format(calender1.getTime());
                break;
            case 3:
                // Adding a month clamps the day to the target month's length, and setting day 1
                // afterwards gives the first of the previous month either way.
                calender1.add(Calendar.MONTH, -1);
                calender1.set(Calendar.DATE, 1);
                // Move to the first day before changing the month so the day cannot overflow
                calender2.set(Calendar.DATE, 1);
                // In January this sets the month to -1, which the default lenient Calendar
                // normalizes to December of the previous year.
                calender2.set(Calendar.MONTH, calender2.get(Calendar.MONTH) - 1);
                // getActualMaximum reads the length of the month just moved to, so calender2 ends
                // on its 28th, 29th, 30th or 31st as that month requires.
                calender2.set(Calendar.DATE, calender2.getActualMaximum(Calendar.DATE));
                String abc1 = (sdfCall.format(calender1.getTime()) + "至" + sdfCall.format(calender2.getTime()));
                setTitleText(abc1);
                beginDate = sdfRequest.format(calender1.getTime());
                endDate = sdfRequest.format(calender2.getTime());
                break;
        }
        presenter.loadDeliveryFilter(beginDate, endDate);
    }

    @Override
    public void showDeliveryFilter(DeliveryFilterBean bean, final String beginDate, final String endDate) {
        // The adapter, layout manager and decoration are set up only on the first result; later
        // results reuse them, so the decoration is not added twice.
        if (mAdapter == null) {
            mAdapter = new AboutDeliveryFilterAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecycleview.setLayoutManager(manager);
            mRecycleview.addItemDecoration(new RvDecoration(this));
            mRecycleview.setAdapter(mAdapter);

        }
        // The listener is replaced on every result so its captured beginDate and endDate follow
        // the latest range, not the first one.
        mAdapter.setListener(new AboutDeliveryFilterAdapter.OnNicknameClickListener() {
            @Override
            public void onNicknameClick(String nickName) {
                Intent intent1 = new Intent(AboutDeliveryFilterActivity.this, SearchResultActivity.class);
                intent1.putExtra("keyWords", nickName);
                intent1.putExtra("beginDate", beginDate);
                intent1.putExtra("endDate", endDate);
                startActivity(intent1);
            }
        });
        mAdapter.setItems(bean.data.rows);

        // Totals cover all rows: rows with finishNumber 3 and 5 and unFinishNumber 1 and 0 show 8
        // and 1, and an empty list shows 0 and 0.
        int othersTotalInput = 0;
        int othersTotalOverplus = 0;

        int regSize = bean.data.rows.size();
        for (int i = 0; i < regSize; i++) {
            othersTotalInput += bean.data.rows.get(i).finishNumber;
            othersTotalOverplus += bean.data.rows.get(i).unFinishNumber;
        }

        mTvTotalInput.setText(String.valueOf(othersTotalInput));
        mTvTotalOverplus.setText(String.valueOf(othersTotalOverplus));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView made in handleIntent.
        presenter.detachView();

    }

    @OnClick({R.id.rl_right, R.id.ll_overplus_qm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // A new popup, with its own range listener, is built on each tap.
                DeliveryFilterPopWindow deliveryFilterPopWindow = new DeliveryFilterPopWindow(this);
                deliveryFilterPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                deliveryFilterPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                deliveryFilterPopWindow.setOutsideTouchable(true);
                deliveryFilterPopWindow.setListener(new DeliveryFilterPopWindow.DateRangeListener() {
                    @Override
                    public void onDateRangeSelected(String startDate, String endDate) {
                        String s = "";
                        // Popup dates use dashes; replacing them with dots matches the title
                        // format of loadDateRange, and a same-day pick shows a single date instead
                        // of start 至 end.
                        if (startDate.equals(endDate))
                            s = startDate.replace("-", ".");
                        else
                            s = startDate.replace("-", ".") + "至" + endDate.replace("-", ".");
                        setTitleText(s);
                        // do reload data
                        presenter.loadDeliveryFilter(startDate, endDate);
                    }
                });

                if (deliveryFilterPopWindow.isShowing()) {
                    mRightRl.setEnabled(false);
                } else {
                    mRightRl.setEnabled(true);
                }

                deliveryFilterPopWindow.setFocusable(true);
                deliveryFilterPopWindow.showAsDropDown(mRightTv, 0, 0);

                break;

            case R.id.ll_overplus_qm:
                // Shows a dialog built from a fixed drawable resource.
                PicDialog picDialog = new PicDialog(this, R.drawable.bg_overplus_qm);
                picDialog.show();
                break;
        }
    }


}
