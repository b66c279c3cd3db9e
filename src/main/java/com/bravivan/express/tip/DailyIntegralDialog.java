/*
 * Takes two integers at construction and writes them into the layout's two text views once the
 * dialog is created.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravivan.express.R;

/**
 * Shows yesterday's integral and the current total, with one OK button that dismisses.
 */
public class DailyIntegralDialog extends BaseAlertDialog {

    private TextView okView;
    private TextView ydayIntegralView;
    private TextView nowIntegralView;

    /**
     * Both values are fixed at construction and have no setter, so showing different numbers takes
     * a new dialog.
     */
    private int yesterdayIntegral;
    private int todayIntegral;

    public DailyIntegralDialog(Context context, int yesterdayIntegral, int todayIntegral) {
        super(context);
        this.yesterdayIntegral = yesterdayIntegral;
        this.todayIntegral = todayIntegral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.everyday_integral_dialog);

        ydayIntegralView = (TextView) findViewById(R.id.tv_yday_integral);
        nowIntegralView = (TextView) findViewById(R.id.tv_now_integral);
        // String.valueOf applies no grouping or other formatting: 1234 shows as "1234" and -5 as
        // "-5".
        ydayIntegralView.setText(String.valueOf(yesterdayIntegral));
        nowIntegralView.setText(String.valueOf(todayIntegral));

        okView = (TextView) findViewById(R.id.tv_ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
