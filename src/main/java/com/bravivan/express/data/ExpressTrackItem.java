/*
 * Carries a favoured express row to bus subscribers: its id, receiver nickname, express number,
 * position in the list and status. Fields are set one by one through setters. Each getter returns
 * the field as it was set, or 0 or null if it was never set.
 */
package com.bravivan.express.data;

import com.bravivan.express.mvp.model.bean.ExpressStatusBean;

/**
 * Bus event: a row's favour star was confirmed (express lists).
 */
public class ExpressTrackItem {

    private int code;
    private String title;
    private String description;
    private int level;
    /**
     * Null until setStatus is called. Subscribers get the same status object that the sender
     * passed in.
     */
    private ExpressStatusBean.ExpressStatus status;

    /** Express id. */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** Receiver nickname. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Express number. */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Row position in the list. */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ExpressStatusBean.ExpressStatus getStatus() {
        return status;
    }

    public void setStatus(ExpressStatusBean.ExpressStatus status) {
        this.status = status;
    }
}
