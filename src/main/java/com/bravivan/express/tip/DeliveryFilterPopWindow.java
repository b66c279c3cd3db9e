/*
 * Popup that lets the user pick a start and end date for filtering the delivery list, using two
 * non-cyclic wheels that cover the last 60 days. createContentView inflates the layout, wires the
 * confirm button and fills both wheels, and each wheel scroll records the chosen label string. On
 * confirm, the labels are parsed back to millis and checked so that the start is not after the
 * end. A valid range is reported as yyyy-MM-dd strings through DateRangeListener and the popup
 * dismisses; an inverted range shows a toast and keeps the popup open.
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
import java.util.Date;
import java.util.Locale;

/**
 * 派件列表过滤对话框
 */
public class DeliveryFilterPopWindow extends BasePopUpWindow implements View.OnClickListener {

    /**
     * 左边 wheel view
     */
    private WheelView fromWheel;
    /**
     * 右边 wheel view
     */
    private WheelView toWheel;
    // 日期集合，年，月，日
    private ArrayList<String> fromDates;   // 左
    private ArrayList<String> toDates;    // 右
    private DateRangeListener listener;
    /**
     * Stays null until the from wheel is scrolled, in which case onClick falls back to the wheel's
     * current item.
     */
    private String selectedFrom;
    private String selectedTo;
    private TextView confirmView;

    public DeliveryFilterPopWindow(Context context) {
        super(context);
    }

    /**
     * Reads a label in the same pattern that formatDisplayDate writes and returns midnight of that
     * day in the default zone. A label that fails to parse yields 0 after the stack trace is
     * printed.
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
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年 MM月 dd日", Locale.getDefault());
        Date date = new Date(millis);
        return sdf.format(date);
    }

    /**
     * Equal days count as valid. Example: a start two days after the end gives a gap of -172800000
     * ms, so the result is false. If both labels failed to parse, both values are 0, the gap is 0
     * and the check passes.
     */
    private boolean isRangeValid(String selectedFrom, String selectedTo) {
        long startTime = parseDate(selectedFrom);
        long endTime = parseDate(selectedTo);
        long gap = endTime - startTime;
        return gap >= 0L;
    }

    private String formatIsoDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(millis);
        return sdf.format(date);
    }

    /**
     * The first loop steps back 60 days, then each of the next 60 steps adds one day before
     * formatting. The lists therefore run from 59 days ago up to today, oldest first, with today
     * at index 59. The day length of 86400000 ms fits in an int, so the product does not overflow.
     */
    private void initWheels() {
        fromDates = new ArrayList<>();
        toDates = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 60; i++) {
            now -= (24 * 60 * 60 * 1000);
        }
        for (int i = 0; i < 60; i++) {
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
        // Starting on the last entry makes today the default on both wheels. toDates has the same
        // size, so using fromDates.size() for the to wheel gives the same index.
        fromWheel.setCurrentItem(fromDates.size() - 1);

        ArrayWheelAdapter<String> toAdapter = new ArrayWheelAdapter<>(toDates);
        toWheel.setAdapter(toAdapter);
        toWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedTo = toDates.get(index);
            }
        });
        toWheel.setCurrentItem(fromDates.size() - 1);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_deliveryf, null);
        fromWheel = (WheelView) view.findViewById(R.id.pickerview_time_from);
        toWheel = (WheelView) view.findViewById(R.id.pickerview_time_to);
        fromWheel.setCyclic(false);
        toWheel.setCyclic(false);
        confirmView = (TextView) view.findViewById(R.id.tv_comfirm);
        confirmView.setOnClickListener(this);
        setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        // Called after the wheels are found, because initWheels sets adapters and listeners on
        // them.
        initWheels();
        return view;
    }

    public void setListener(DateRangeListener listener) {
        this.listener = listener;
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
                    dismiss();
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
