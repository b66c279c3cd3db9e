/*
 * Date range popup built the same way as the delivery filter, but its two non-cyclic wheels cover
 * the last 90 days. Its layout also hides the 48-hour hint and shows a top spacer. Each wheel
 * scroll records a label string. On confirm, any untouched wheel is filled in from its current
 * item and the start is checked so it is not after the end. A valid range is reported as
 * yyyy-MM-dd through DateRangeListener; an inverted range shows a toast. getDeadlineMillis is a
 * standalone helper that returns midnight of a fixed day in millis.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bravivan.express.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框
 */
public class TaskCalendarPopWindow extends BasePopUpWindow implements View.OnClickListener {

    // 日期集合，年，月，日
    ArrayList<String> fromDates;   // 左
    /**
     * Package-private, unlike the wheels, so code in the same package can read the day labels
     * directly.
     */
    ArrayList<String> toDates;    // 右
    private DateRangeListener listener;
    /**
     * Stays null until the from wheel fires its selection listener, in which case onClick uses the
     * wheel's current item instead.
     */
    private String selectedFrom;
    private String selectedTo;
    /**
     * 左边 wheel view
     */
    private WheelView fromWheel;
    /**
     * 右边 wheel view
     */
    private WheelView toWheel;
    private TextView hint48hView;
    private TextView confirmView;

    public TaskCalendarPopWindow(Context context) {
        super(context);
    }

    /**
     * Parses with the default locale, matching the pattern that formatDisplayDate writes.
     * Unparseable text gives 0 after the stack trace is printed.
     */
    private long parseDate(String string) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年 MM月 dd日");
        try {
            Date date = formatter.parse(string);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String formatDisplayDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年 MM月 dd日");
        Date date = new Date(millis);
        return sdf.format(date);
    }

    /**
     * Example: a start one day after the end gives a gap of -86400000 ms and returns false. Equal
     * days give a gap of 0 and pass.
     */
    private boolean isRangeValid(String selectedFrom, String selectedTo) {
        long startTime = parseDate(selectedFrom);
        long endTime = parseDate(selectedTo);
        long gap = endTime - startTime;
        return gap >= 0L;
    }

    /**
     * Formats in the default zone, so a midnight parsed from a label maps back to the same
     * calendar day.
     */
    private String formatIsoDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millis);
        return sdf.format(date);
    }

    /**
     * Steps back 90 days, then adds one day before each append. Both lists therefore hold 90
     * labels from 89 days ago through today, oldest first, and index 89 is today.
     */
    private void loadDates() {
        fromDates = new ArrayList<>();
        toDates = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 90; i++) {
            now -= (24 * 60 * 60 * 1000);
        }
        for (int i = 0; i < 90; i++) {
            now += (24 * 60 * 60 * 1000);
            fromDates.add(formatDisplayDate(now));
            toDates.add(formatDisplayDate(now));
        }

        ArrayWheelAdapter<String> fromAdapter = new ArrayWheelAdapter<>(fromDates);
        fromWheel.setAdapter(fromAdapter);
        fromWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedFrom = fromDates.get(index);
            }
        });
        fromWheel.setCurrentItem(fromDates.size() - 1);

        ArrayWheelAdapter<String> toAdapter = new ArrayWheelAdapter<>(toDates);
        toWheel.setAdapter(toAdapter);
        toWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedTo = toDates.get(index);
            }
        });
        // Uses fromDates.size(), which equals toDates.size(), so the to wheel also starts on
        // today.
        toWheel.setCurrentItem(fromDates.size() - 1);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_calendar, null);
        fromWheel = (WheelView) view.findViewById(R.id.pickerview_time_from);
        toWheel = (WheelView) view.findViewById(R.id.pickerview_time_to);
        fromWheel.setCyclic(false);
        toWheel.setCyclic(false);
        // The layout carries a 48-hour hint that this popup hides, and the top spacer is made
        // visible in its place.
        hint48hView = (TextView) view.findViewById(R.id.tv_timeout_48hour);
        hint48hView.setVisibility(View.GONE);
        view.findViewById(R.id.tv_margintop).setVisibility(View.VISIBLE);
        confirmView = (TextView) view.findViewById(R.id.tv_comfirm);
        confirmView.setOnClickListener(this);
        setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        // Must run after the wheels are looked up, because it installs adapters and listeners on
        // them.
        loadDates();
        return view;
    }

    public void setListener(DateRangeListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a Calendar in the default zone and overwrites the year, month, day and every time
     * field, so the result does not depend on the current time of day. Calendar month values are
     * zero-based.
     */
    public long getDeadlineMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2017);
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DATE, 31);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comfirm:
                // 当用户只点选单个日期时，默认选定最后一个日期
                if (selectedFrom == null) {
                    selectedFrom = fromDates.get(fromWheel.getCurrentItem());
                }
                if (selectedTo == null) {
                    selectedTo = toDates.get(toWheel.getCurrentItem());
                }
                // 如果日期输入有误，则取消处理，并给予反馈
                if (isRangeValid(selectedFrom, selectedTo)) {
                    // 日期输入正确，给出反馈
                    if (listener != null) {
                        // 转换为 yyyy-MM-dd 格式
                        listener.onDateRangeSelected(formatIsoDate(parseDate(selectedFrom)), formatIsoDate(parseDate(selectedTo)));
                    }
                } else {
                    Toast.makeText(context, "开始的日期不能大于结束的日期", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    public interface DateRangeListener {
        public void onDateRangeSelected(String from, String to);
    }
}
