package com.bravivan.express.mvp.ui.view;

/**
 * Errors, hints and warnings each come through their own message callback.
 */
public interface FieldValidationView extends BaseView {
    void onFieldValidated();

    void showFieldError(String msg);

    void showFieldHint(String msg);

    void showFieldWarning(String msg);
}
