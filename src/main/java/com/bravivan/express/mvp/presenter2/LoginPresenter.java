/*
 * Drives login for a UserInfoView: login by SMS code or password, a 60-second countdown after a
 * code is sent, and a check for a newer app version. On a successful login, saveLoginState stores
 * the user in a global field, in preferences and in the cache, refreshes push, and calls
 * view.onUserSaved last. The view is cast to Context in several places, so it must be a Context.
 * detachView clears dataManager, so request methods must not run after detach.
 */
package com.bravivan.express.mvp.presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bravivan.express.R;
import com.bravivan.express.app.App;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.common.ValidationUtils;
import com.bravivan.express.common.utils.PreferenceUtils2;
import com.bravivan.express.common.utils.StringUtils;
import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.model.bean.VersionBean;
import com.bravivan.express.mvp.ui.view.UserInfoView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter<UserInfoView> {


    @Inject
    CourierApiModel dataManager;

    /**
     * COUNTDOWN_SECONDS is both the start value and the value restored when a countdown ends.
     */
    private static final int MSG_TICK = 1;
    private static final int COUNTDOWN_SECONDS = 60;

    private int countdown = COUNTDOWN_SECONDS;

    /**
     * The no-arg Handler constructor binds it to the looper of the thread that builds the
     * presenter. Each tick decrements before it shows, so from 60 the view sees 59 at once and
     * then one less about every second down to 0. At 0 the count goes back to 60 and no further
     * tick is posted.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

            // With no view attached, pending ticks are dropped and the handler reference is
            // released, so the handler never touches a null view.
            if (view == null) {
                timerHandler.removeMessages(MSG_TICK);
                timerHandler = null;
                return;
            }


            if (what == MSG_TICK) {
                countdown--;

                view.showCodeCountdown(countdown);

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
    public LoginPresenter() {

    }

    /**
     * The global user is set first, so the cached copy written below is this user. onUserSaved
     * comes last, so the view acts only after preferences, push and the cache are written.
     * userBean.userInfo must be non-null.
     */
    private void saveLoginState(UserBean userBean, String userName) {
        AppConstants.currentUser = userBean;

        final String localCodeStatus = userBean.userInfo.app_valid;
        final String localCode = userBean.userInfo.app_valid_code;

        // Empty server values are stored as the placeholders "FALSE" and "---".
        Context context = (Context) view;
        //更新本地号码审核状态
        PreferenceUtils2.setLocalCodeStatus(context, TextUtils.isEmpty(localCodeStatus)
                ? "FALSE" : localCodeStatus);
        PreferenceUtils2.setLocalCode(context, TextUtils.isEmpty(localCode)
                ? "---" : localCode);

        // Push is resumed only if it was stopped, so it is active before the alias is refreshed
        // below.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }

        //保存当前用户信息
        PreferenceUtils2.putValue(context, "username", userName);
        //设置推送接口
        App.refreshPushAlias(context);
        //缓存用户信息
        UserBean.saveUserBean(context, AppConstants.currentUser);

        view.onUserSaved();
    }

    /**
     * Splits on the regex "ls" and joins the pieces with newlines, adding one only once the
     * builder is non-empty. "1.fixls2.speed" becomes "1.fix\n2.speed". "lsabc" becomes "abc",
     * because the leading empty piece adds nothing.
     */
    private String toMultiLine(String versionDes) {
        String separator = "ls";

        String[] descList = versionDes.split(separator);

        StringBuilder builder = new StringBuilder();

        String lineSeparator = "\n";

        if (descList != null && descList.length > 0) {

            for (String s : descList) {
                if (builder.length() != 0) {
                    s = lineSeparator + s;
                }

                builder.append(s);
            }
        }

        return builder.toString();
    }

    /**
     * phoneNumber only gates the request: it must be 11, 5 or 6 characters long, while the code is
     * sent for view.getUserName(). A rejected number shows a tip and sets the countdown display to
     * 0.
     */
    public void sendVerifyCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) ||
                (phoneNumber.length() != 11
                        && phoneNumber.length() != 5
                        && phoneNumber.length() != 6)) {
            view.showToastRes(R.string.tip_mobile);
            view.showCodeCountdown(0);
            return;
        } else {
            dataManager.sendLoginCode(view.getUserName())
                    .subscribe(new ApiSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean data) {
                            view.showToastRes(R.string.get_code_success);
                            // The countdown starts with an immediate first tick. On failure the
                            // display shows 0 instead.
                            timerHandler.sendEmptyMessage(MSG_TICK);
                        }

                        @Override
                        public void onFailure(String message) {
                            view.showCodeCountdown(0);
                        }
                    });
        }
    }

    /**
     * Checks run before any request: the number needs at least 5 characters and the code must pass
     * ValidationUtils. Each failed check shows its own tip and returns. The installed version code
     * goes with the login.
     */
    public void loginBySms(String phoneNumber, String verifyCode) {

        if (StringUtils.isEmpty(phoneNumber)
                || phoneNumber.length() < 5) {
            view.showToastRes(R.string.tip_mobile);
            return;
        }

        if (!ValidationUtils.isValidVerifyCode(verifyCode)) {
            view.showToastRes(R.string.tip_get_code);
            return;
        }

        dataManager.loginBySmsCode(phoneNumber, verifyCode, CacheManager.getVersionCode((Context) view))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserBean>(view) {
                    @Override
                    public void onSuccess(UserBean data) {
                        saveLoginState(data, phoneNumber);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });

    }

    /**
     * The handler is released only when ticks are pending. Otherwise it stays, and a later tick
     * that finds the view null cleans up in handleMessage.
     */
    @Override
    public void detachView() {
        super.detachView();
        dataManager = null;

        if (timerHandler.hasMessages(MSG_TICK)) {
            timerHandler.removeMessages(MSG_TICK);
            timerHandler = null;
        }
    }

    /**
     * Same flow as loginBySms, with a password check in place of the code check. loginId is what
     * saveLoginState stores as the username.
     */
    public void loginByPassword(String loginId, String password) {
        if (StringUtils.isEmpty(loginId)
                || loginId.length() < 5) {
            view.showToastRes(R.string.tip_mobile);
            return;
        }

        if (!ValidationUtils.isValidPassword(password)) {
            view.showToastRes(R.string.tip_pwd);
            return;
        }

        dataManager.loginByPassword(loginId, password
                , CacheManager.getVersionCode((Context) view))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserBean>(view) {
                    @Override
                    public void onSuccess(UserBean data) {
                        saveLoginState(data, loginId);

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Prompts only when the server's versionNo is higher than the installed version code:
     * installed 12 against 13 prompts, 13 against 13 does not. Any exception in the comparison or
     * formatting, such as a missing row, is printed and ignored.
     */
    public void checkVersion() {

        dataManager.getVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VersionBean>(view, false) {
                    @Override
                    public void onSuccess(VersionBean data) {

                        try {
                            int versionNo = CacheManager.getVersionCode((Context) view);
                            if (versionNo < data.row.versionNo) {
                                view.showVersionUpdate(toMultiLine(data.row.versionDesc), data.row.downUrl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
