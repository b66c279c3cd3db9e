/*
 * Loads and updates the list of authorized points for AuthorizeListView. loadAuthorizeList fetches
 * an AuthorizePointBean and passes its rows to the view, or reports an empty list on failure.
 * submitAuthorize sends one id and, on success, tells the view to refresh. Both calls observe on
 * the Android main thread because every callback touches the view.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.ApiSubscriber;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.bean.AuthorizePointBean;
import com.bravivan.express.mvp.model.bean.BaseBean;
import com.bravivan.express.mvp.ui.view.AuthorizeListView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class AuthorizeListPresenter extends BasePresenter<AuthorizeListView> {

    @Inject
    CourierApiModel apiService;

    @Inject
    public AuthorizeListPresenter() {
    }

    public void submitAuthorize(String id) {
        apiService.updateAuthorizedStores(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(view) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Success only signals onAuthorizeRefresh; the updated list is not read
                        // from this reply.
                        view.onAuthorizeRefresh();
                    }

                    // A failed submit leaves the screen unchanged, and this handler shows no
                    // message.
                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    public void loadAuthorizeList() {
        apiService.getAuthorizePointInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AuthorizePointBean>(view) {
                    @Override
                    public void onSuccess(AuthorizePointBean pointBean) {
                        view.showAuthorizeList(pointBean.rows);
                    }

                    @Override
                    public void onFailure(String message) {
                        // Any failure, whatever its message, is shown to the user as an empty list
                        // rather than as an error.
                        view.onAuthorizeEmpty();
                    }
                });
    }
}
