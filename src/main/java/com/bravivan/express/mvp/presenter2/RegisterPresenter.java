/*
 * Handles the first registration step for an ActionView: sending an SMS code with a 60-second
 * countdown, then having the server check the code before the view moves on. The tick handler
 * works like the login one and calls view.showCountdown with 59 down to 0. dataManager is injected
 * after construction and must be present before either method runs.
 */
package com.bravivan.express.mvp.presenter2;

import android.os.Handler;
import android.os.Message;

import com.bravivan.express.R;
import com.bravivan.express.common.ValidationUtils;
import com.bravivan.express.common.utils.StringUtils;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.ui.view.ActionView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterPresenter extends BasePresenter<ActionView> {

    private static final int COUNTDOWN_SECONDS = 60;
    private static final int MSG_TICK = 1;
    @Inject
    CourierApiModel dataManager;
    private int countdown = COUNTDOWN_SECONDS;
    /**
     * Decrements, then shows the count; at 0 it restores 60 and stops posting ticks. A tick with
     * no view attached clears pending ticks and nulls the handler.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

            if (view == null) {
                timerHandler.removeMessages(MSG_TICK);
                timerHandler = null;
                return;
            }


            if (what == MSG_TICK) {
                countdown--;

                view.showCountdown(countdown);

                if (countdown > 0) {
                    sendEmptyMessageDelayed(MSG_TICK, 1000);
                } else {
                    countdown = COUNTDOWN_SECONDS;
                    timerHandler.removeMessages(MSG_TICK);
                }
            }

        }
    };

    @Inject
    public RegisterPresenter() {

    }

    //发送验证码
    public void sendRegisterCode(String phone) {
        // An invalid number gets a fixed message and a display of 0, and no request is made.
        if (!ValidationUtils.isValidPhone(phone)) {
            view.showToast("请输入正确手机号码");
            view.showCountdown(0);
            return;
        }
        dataManager.sendRegisterCode(phone).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // On success the countdown starts with an immediate tick and the view is told the
                // code was sent. On failure only the display is set to 0.
                view.showToastRes(R.string.get_code_success);
                timerHandler.sendEmptyMessage(MSG_TICK);
                view.onRegisterCodeSent();
            }

            @Override
            public void onFailure(String message) {
                view.showCountdown(0);
            }
        });

    }

    //注册
    public void register(final String phone, String code) {
        // The phone needs at least 5 characters and the code must pass ValidationUtils. Only a
        // code the server accepts reaches onRegisterVerified, which gets the same phone string.
        if (StringUtils.isEmpty(phone)
                || phone.length() < 5) {
            view.showToastRes(R.string.regiest_tip_mobile);
            return;
        }
        if (!ValidationUtils.isValidVerifyCode(code)) {
            view.showToastRes(R.string.tip_get_code);
            return;
        }
        dataManager.checkRegisterCode(phone, code).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean data) {
                view.onRegisterVerified(phone);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
