/*
 * Adds one resend callback, taking a ProgressHolder, on top of every RepeatCodeView callback.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.data.ProgressHolder;

public interface ResendCodeView extends RepeatCodeView {
    void resendCode(ProgressHolder progressHolder);
}
