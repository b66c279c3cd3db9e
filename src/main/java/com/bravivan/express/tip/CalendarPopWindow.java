/*
 * Popup with two non-cyclic date wheels covering the 90 days that end today, labelled in the
 * pattern "yyyy年 MM月 dd日". Confirm checks that the start is not after the end and opens
 * SearchResultActivity with both dates reformatted as yyyy-MM-dd. The underlined link opens
 * OutTimePickExpressActivity instead. The wheels are built in createContentView, which runs inside
 * the base constructor. Their listeners record the chosen labels, and confirm falls back to a
 * wheel's current item when none was chosen.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.lib.WheelView;
import com.bravivan.express.R;
import com.bravivan.express.mvp.ui.activity.deliver.OutTimePickExpressActivity;
import com.bravivan.express.mvp.ui.activity.deliver.SearchResultActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarPopWindow extends BasePopUpWindow implements View.OnClickListener {


    private WheelView fromWheel;
    private WheelView toWheel;
    private TextView timeoutButton;

    private TextView confirmButton;
    /**
     * Null until a wheel reports a selection or confirm fills them in. Once set, they keep their
     * value across later confirms.
     */
    private String fromDate;
    private String toDate;
    ArrayList<String> fromDates;
    ArrayList<String> toDates;


    public CalendarPopWindow(Context context) {
        super(context);
    }


    /**
     * Parses in the default time zone, so a label round-trips to local midnight. An unparsable
     * string yields 0.
     */
    private long parseDate(String content) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy年 MM月 dd日");
        try {
            return myFmt.parse(content).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String formatChineseDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年 MM月 dd日");
        return format.format(new Date(time));
    }

    /**
     * A zero difference passes, so the same day for both ends is a valid range.
     */
    private boolean isRangeValid(String from, String to) {
        return parseDate(to) - parseDate(from) >= 0;
    }

    private String formatIsoDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(time));
    }


    private void initWheels() {
        fromDates = new ArrayList<>();
        toDates = new ArrayList<>();
        long time = System.currentTimeMillis();
        // 86,400,000 ms fits in an int, so this multiplication does not overflow.
        long oneDay = 24 * 3600 * 1000;
        // The time steps back 90 days and then forward 90, so the first label is today minus 89
        // days and the last is today: 90 labels.
        for (int i = 0; i < 90; i++) {
            time -= oneDay;
        }

        for (int i = 0; i < 90; i++) {
            time += oneDay;
            fromDates.add(formatChineseDate(time));
            toDates.add(formatChineseDate(time));
        }

        com.bigkoo.pickerview.adapter.ArrayWheelAdapter fromAdapter = new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(fromDates);
        fromWheel.setAdapter(fromAdapter);
        fromWheel.setOnItemSelectedListener(new com.bigkoo.pickerview.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fromDate = fromDates.get(index);
            }
        });
        // Both wheels open on the last label, which is today.
        fromWheel.setCurrentItem(fromDates.size() - 1);

        com.bigkoo.pickerview.adapter.ArrayWheelAdapter toAdapter = new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(toDates);
        toWheel.setAdapter(toAdapter);
        toWheel.setOnItemSelectedListener(new com.bigkoo.pickerview.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                toDate = toDates.get(index);
            }
        });
        toWheel.setCurrentItem(toDates.size() - 1);

    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_calendar, null);

        fromWheel = (WheelView) contentView.findViewById(R.id.pickerview_time_from);
        toWheel = (WheelView) contentView.findViewById(R.id.pickerview_time_to);
        // Non-cyclic wheels stop at the first and last day instead of wrapping.
        fromWheel.setCyclic(false);
        toWheel.setCyclic(false);
        timeoutButton = (TextView) contentView.findViewById(R.id.tv_timeout_48hour);
        // setFlags replaces all paint flags with underline alone, so anti-aliasing must be turned
        // back on afterwards.
        timeoutButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        timeoutButton.getPaint().setAntiAlias(true);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_comfirm);
        timeoutButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);


        setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        // Needs fromWheel and toWheel, which are found above.
        initWheels();
        return contentView;
    }


    /**
     * The fields below the hour are zeroed, so the result is local midnight; MONTH is zero-based,
     * so 11 selects the twelfth month.
     */
    public long getDeadlineMillis() {
        Calendar deadline = Calendar.getInstance();
        deadline.set(Calendar.YEAR, 2017);
        deadline.set(Calendar.MONTH, 11);
        deadline.set(Calendar.DAY_OF_MONTH, 31);
        deadline.set(Calendar.HOUR_OF_DAY, 0);
        deadline.set(Calendar.SECOND, 0);
        deadline.set(Calendar.MINUTE, 0);
        deadline.set(Calendar.MILLISECOND, 0);
        return deadline.getTimeInMillis();
    }

    @Override
    public void onClick(View v) {


        Intent intent;
        switch (v.getId()) {
            case R.id.tv_timeout_48hour:
                intent = new Intent(context, OutTimePickExpressActivity.class);
                break;
            case R.id.tv_comfirm:
                // Covers a wheel the user never moved, which has sent no selection callback.
                if (fromDate == null) {
                    fromDate = fromDates.get(fromWheel.getCurrentItem());
                }
                if (toDate == null) {
                    toDate = toDates.get(toWheel.getCurrentItem());
                }

                // On an invalid range, a toast is shown and the popup stays open with both dates
                // kept.
                if (!isRangeValid(fromDate, toDate)) {
                    Toast.makeText(context, "开始的日期不能大于结束的日期", Toast.LENGTH_LONG).show();
                    return;
                }

                intent = new Intent(context, SearchResultActivity.class);
                // Each label is parsed back to milliseconds and reformatted in the yyyy-MM-dd
                // pattern.
                intent.putExtra("beginDate", formatIsoDate(parseDate(fromDate)));
                intent.putExtra("endDate", formatIsoDate(parseDate(toDate)));
                break;
            default:
               // Clicks from any other view start nothing.
               return;
        }


        // Starts the chosen screen from the popup's context without dismissing the popup.
        context.startActivity(intent);

    }
}
