/*
 * Drives the splash screen through state kept in fields. loadAd stores an accepted ad, then hands
 * off to loadUser; loadUser records in userLoaded whether the token check passed. Both callbacks
 * run on the main thread, so these fields are written there. With a stored ad, countdownHandler
 * ticks once a second and ends by calling openNextScreen. detachView and stopCountdown cancel any
 * pending tick.
 */
package com.bravivan.express.mvp.presenter2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.bravivan.express.app.App;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.mvp.model.bean.AdBean;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.AdView;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Runs the splash sequence: fetch the ad, then the user, then either show the ad with a countdown
 * or go straight to openNextScreen.
 */
public class SplashPresenter extends BasePresenter<AdView> {
    @Inject
    public CourierApiModel dataManager;

    /**
     * Null unless an ad response had status 200; a non-null value picks the countdown path in
     * loadUser.
     */
    private AdBean ad;
    /**
     * Number shown on each tick; it starts at 3 and goes down by one per tick until it reaches 1.
     */
    private int countdown = 3;

    /**
     * False until checkToken returns status 200; isLoggedIn returns the same value.
     */
    public boolean userLoaded;

    @Inject
    @Singleton
    public SplashPresenter() {
    }

    /**
     * Calls the base detach, then removes pending ticks and drops the handler, so no queued tick
     * reaches the view later.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
            countdownHandler = null;
        }
    }

    /**
     * Cancels the countdown without detaching the view; handleMessage is not reached again once
     * the pending tick is removed.
     */
    public void stopCountdown() {
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
            countdownHandler = null;
        }
    }

    /**
     * onCompleted and onError are each terminal, so loadUser starts once per ad request, whatever
     * the outcome.
     */
    public void loadAd() {
        dataManager.getAd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdBean>() {
                    @Override
                    public void onCompleted() {
                        loadUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadUser();
                    }

                    @Override
                    public void onNext(AdBean ad) {
                        // Responses with any other status are ignored and leave ad unchanged,
                        // which is null on a first run.
                        if (ad.status == 200) {
                            SplashPresenter.this.ad = ad;
                        }
                    }
                });
    }

    public void loadUser() {
        dataManager.checkToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // A splash that is already gone has no view and no handler.
                        if (view == null) {
                            return;
                        }
                        if (ad != null) {
                            view.showAd(ad);
                            // The first tick comes one second after showAd. With countdown at 3,
                            // the view shows 3, 2 and 1 at about 1 s, 2 s and 3 s, and the third
                            // tick opens the next screen.
                            countdownHandler.sendEmptyMessageDelayed(1, 1000);
                        } else {
                            view.openNextScreen(userLoaded);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.openNextScreen(userLoaded);
                        }
                    }

                    @Override
                    public void onNext(BaseBean base) {
                        // userLoaded is set only on status 200. It is the value openNextScreen
                        // receives on every path.
                        if (base.status == 200) {
                            userLoaded = true;
                            // currentUser is reloaded from the stored UserBean only on status 200;
                            // any other status leaves it as it was.
                            AppConstants.currentUser = UserBean.getUserBean(App.getInstance());
                        }
                    }
                });
    }

    // Ticks once a second while the ad is shown, then hands over to the view.
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler() {
        // new Handler() with no Looper argument binds to the Looper of the thread that constructs
        // the presenter, so ticks run on that thread. Only what 1 is handled, and each tick shows
        // the skip button and the current number before choosing to reschedule or finish.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                view.showSkipButton();
                view.showSkipCountdown("" + countdown);
                // Trace: at 3 it shows 3 and drops to 2; at 2 it shows 2 and drops to 1; at 1 the
                // else branch runs, so countdown stays at 1.
                if (countdown > 1) {
                    countdown--;
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // The handler is cleared before openNextScreen, so a later stopCountdown or
                    // detachView finds nothing to cancel.
                    countdownHandler.removeMessages(1);
                    countdownHandler = null;
                    view.openNextScreen(userLoaded);
                }
            }
        }
    };

    /**
     * Returns the same flag that openNextScreen receives.
     */
    public boolean isLoggedIn() {
        return userLoaded;
    }
}
