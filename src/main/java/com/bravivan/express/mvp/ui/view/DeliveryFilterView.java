/*
 * The filter bean arrives together with start and end dates passed as strings.
 */
package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.DeliveryFilterBean;

public interface DeliveryFilterView extends BaseView {
    void showDeliveryFilter(DeliveryFilterBean filter, String startDate, String endDate);
}
