// Stand-in for SmartRefreshLayout 1.x, the members the app calls: wraps one list child; a drag down while the
// child cannot scroll up refreshes, a drag up while it cannot scroll down loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override public void run() {
                refreshing = false;
            }
        }, delayed);
    }

    public void finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override public void run() {
                loading = false;
            }
        }, delayed);
    }

    private View content() {
        return getChildAt(0);
    }

    /** Takes over a vertical drag the list can no longer follow, while nothing is refreshing or loading. */
    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loading || content() == null) {
            return false;
        }
        float dy = event.getY() - downY;
        return dy > touchSlop && !content().canScrollVertically(-1)
                || dy < -touchSlop && !content().canScrollVertically(1);
    }

    /** The list follows the finger at half speed; letting go past the trigger distance fires the listener. */
    @Override public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return content() != null && !refreshing && !loading;
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content().setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    if (dy / 2 >= triggerDistance) {
                        refreshing = true;
                        listener.onRefresh(this);
                    } else if (-dy / 2 >= triggerDistance) {
                        loading = true;
                        listener.onLoadmore(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
