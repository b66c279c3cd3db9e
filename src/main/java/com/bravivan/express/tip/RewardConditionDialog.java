/*
 * Shows the fixed reward-conditions layout and closes when its background image is tapped.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bravivan.express.R;

public class RewardConditionDialog extends BaseActivityDialog {

    public RewardConditionDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_condition);
        // The background image is the only close control this class adds.
        ImageView bg = (ImageView) findViewById(R.id.iv_bg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
