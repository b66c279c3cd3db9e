/*
 * Carries one express status from a long-clicked row to bus subscribers. The status is null until
 * setStatus is called.
 */
package com.bravivan.express.data;

import com.bravivan.express.mvp.model.bean.ExpressStatusBean;

/**
 * Bus event: an express row was long-clicked.
 */
public class ExpressStatusHolder {

    private ExpressStatusBean.ExpressStatus status;

    public ExpressStatusBean.ExpressStatus getStatus() {
        return status;
    }

    public void setStatus(ExpressStatusBean.ExpressStatus status) {
        this.status = status;
    }
}
