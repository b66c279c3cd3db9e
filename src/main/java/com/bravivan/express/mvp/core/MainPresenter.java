/*
 * Presenter for the main screen that runs three independent requests through the injected
 * CourierApiModel: a version check, a popup ad and yesterday's points. Each request observes on
 * the Android main thread and hands its result to the attached TextPairView. The code also casts
 * that view to Context for the version and preference lookups. Every onFailure here does nothing.
 */
package com.bravivan.express.mvp.core;

import android.content.Context;

import com.bravivan.express.app.CacheManager;
import com.bravivan.express.common.utils.PreferenceUtils2;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.PopupAdBean;
import com.bravivan.express.mvp.model.bean.VersionBean;
import com.bravivan.express.mvp.model.bean.YdayIntegralBean;
import com.bravivan.express.mvp.ui.view.TextPairView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class MainPresenter extends BasePresenter<TextPairView> {
    @Inject
    public MainPresenter() {
        super();
    }

    @Inject
    public CourierApiModel model;

    /**
     * Splits on the literal letters ls and joins the parts with newlines, so fixlsbug becomes fix,
     * a newline, then bug. A leading ls yields an empty first part, so lsabc gives abc with no
     * newline, and split drops trailing empty parts.
     */
    private String formatDescription(String desc) {
        String[] split = desc.split("ls");
        StringBuilder builder = new StringBuilder();
        if (split != null && split.length > 0) {
            for (String item : split) {
                if (builder.length() != 0) {
                    item = "\n" + item;
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * Shows the update text only when the installed version code is below the server's versionNo. The
     * attached view must be a Context. Any exception, a failed cast included, is printed and
     * nothing is shown.
     */
    public void checkVersion() {
        // Uses the no-argument subscriber, so no loading indicator is driven and server errors are
        // toasted.
        model.getVersion().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                try {
                    if (CacheManager.getVersionCode((Context) view) < bean.row.versionNo) {
                        view.showVersionUpdate(formatDescription(bean.row.versionDesc), bean.row.downUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void showPopupAd() {
        // Toasts are off and the view drives the loading indicator.
        model.getPopupAd().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<PopupAdBean>(view, false) {
            @Override
            public void onSuccess(PopupAdBean item) {
                if (view == null) {
                    return;
                }
                // Only an id different from the last stored one opens the window, and 0 is the
                // default before any ad. With 5 stored and 7 received, the window opens and 7 is
                // saved; a later 7 is skipped.
                int cached = (int) PreferenceUtils2.getValue((Context) view, "firstad", 0);
                if (cached != item.row.id) {
                    // The content address is a fixed host prefix followed by the relative
                    // contentUrl.
                    view.showPopupAdWindow(item.row.imgUrl, "https://sh.courier.example/" + item.row.contentUrl);
                    PreferenceUtils2.putValue((Context) view, "firstad", item.row.id);
                }


            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void loadYesterdayIntegral() {
        model.getYesterdayIntegral().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<YdayIntegralBean>() {
            @Override
            public void onSuccess(YdayIntegralBean item) {
                if (view == null) {
                    return;
                }
                view.showDailyIntegral(item.yestdPoints, item.totalPoints);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
