package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.RepeatCodeBean;

/**
 * Nine callbacks: favourite added and removed report a position, and two carry a bean or a
 * message, while the rest take no arguments.
 */
public interface RepeatCodeView extends BaseView {
    void showRepeatCode(RepeatCodeBean bean);

    /**
     * The position identifies the affected row, matching onFavoriteRemoved.
     */
    void onFavoriteAdded(int position);

    void showReceiverPhoneError(String msg);

    void onFavoriteRemoved(int position);

    void onResendPaid();

    void onCertificateIssued();

    void onCertificateLimitReached();

    void onExpressNotFound();

    void onReceiverPhoneChanged();
}
