/*
 * Tracks open activities in one static stack, with the most recent push on top. It finishes them
 * singly, all at once, or all but one class. Callers push activities as they start and call
 * onActivityDestroyed as they end. getInstance must run first because it creates the stack.
 */
package com.bravivan.express.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * activity堆栈管理
 */
public class ActivityStack {

    private static ActivityStack instance;
    private static Stack<Activity> activities;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (null == instance) {
            instance = new ActivityStack();
            activities = new Stack<Activity>();
        }
        return instance;
    }

    /**
     * Removes the entry at once, whereas finishCurrent and finishAll wait for onActivityDestroyed.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activities.remove(activity);
        }
    }

    /**
     * 结束指定类名Activity之外的所有Activity
     *
     * @param className 指定类的名字
     */
    public void finishAllExcept(String className) {
        // className must be the fully qualified name from getClass().getName(). After a removal, i
        // steps back so the element that moved into slot i is not skipped. A null className throws
        // once a non-null activity is compared.
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity != null && !className.equals(activity.getClass().getName())) {
                activity.finish();
                activities.remove(i);
                i--;
            }
        }
    }

    /**
     * 结束当前Activity
     */
    public void finishCurrent() {
        // Throws NoSuchElementException on an empty stack. The activity is finished and leaves
        // the stack when it is destroyed.
        Activity activity = activities.lastElement();
        if (activity != null) {
            activity.finish();
        }
    }

    public void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.push(activity);
    }

    /**
     * Finishes every activity; each entry leaves the stack when its activity is destroyed.
     */
    public void finishAll() {
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns null on an empty stack instead of throwing.
     */
    public Activity currentActivity() {
        Activity activity = null;
        if (activities.size() > 0)
            activity = activities.lastElement();
        return activity;
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
