package com.bravivan.express.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravivan.express.common.view.pull_to_refresh.ILoadingLayout;

/**
 * Base of the pull header and footer. The view from createLoadingView is added in the constructor,
 * so subclasses can find their child views right after super(...). setState keeps the previous
 * state and dispatches the new one to the matching hook.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private View container;
    private State curState = State.NONE;
    private State preState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = createLoadingView(context, attrs);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Hidden layouts keep no height, so a footer inside a list takes no room.
     */
    public void show(boolean show) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        container.setLayoutParams(params);
        setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setState(State state) {
        if (curState != state) {
            preState = curState;
            curState = state;
            onStateChanged(state, preState);
        }
    }

    @Override
    public State getState() {
        return curState;
    }

    protected State getPreState() {
        return preState;
    }

    /**
     * Layouts without a pull animation ignore the scale; RotateLoadingLayout turns its arrow by it.
     */
    @Override
    public void onPull(float scale) {
    }

    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                break;
            default:
                break;
        }
    }

    /**
     * A header has no "no more data" look of its own and shows its idle state instead.
     */
    protected void onNoMoreData() {
        onReset();
    }

    protected abstract void onReset();

    protected abstract void onPullToRefresh();

    protected abstract void onReleaseToRefresh();

    protected abstract void onRefreshing();

    public abstract void setLastUpdatedLabel(CharSequence label);

    @Override
    public abstract int getContentSize();

    protected abstract View createLoadingView(Context context, AttributeSet attrs);
}
