/*
 * Stacks the header, a wrapper around the refreshable view and the footer, and uses negative
 * padding to push the header above the view and the footer below it. The padding is recomputed
 * after every layout pass. onInterceptTouchEvent takes over a drag only when the subclass's
 * isReadyForPullDown or isReadyForPullUp allows it. onTouchEvent then scrolls this layout, with
 * negative scrollY showing the header and positive showing the footer, and keeps pullDownState or
 * pullUpState in step with the matching LoadingLayout. A release in RELEASE_TO_REFRESH moves that
 * side to REFRESHING and calls the listener. That side stays refreshing until onRefreshComplete or
 * its own complete method resets it and scrolls it back.
 */
package com.bravivan.express.common.view.pull_to_refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bravivan.express.common.view.LoadingLayout;
import com.bravivan.express.common.view.pull_to_refresh.ILoadingLayout.State;

/**
 * Vertical layout of header, refreshable view and footer. Negative top and bottom padding hide
 * the header and footer; pulling scrolls this layout to show them. Releasing a header pulled past
 * its content height starts a refresh, releasing a footer pulled past its height starts a load.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements IPullToRefresh<T> {

    /**
     * Called by startRefreshing or startLoading, once per start, including a refresh begun from
     * code through refresh().
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The content follows the finger at half its speed. */
    private static final float OFFSET_RATIO = 2.0f;
    /**
     * Length of every snap-back or show animation, in milliseconds.
     */
    private static final int SCROLL_DURATION = 150;

    private OnRefreshListener<T> refreshListener;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    /**
     * Release past this pull distance starts the action, and while refreshing the header is held
     * at this offset. The value is 0 until the first layout.
     */
    private int headerHeight;
    private int footerHeight;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean scrollLoadEnabled = false;
    /**
     * Set when the current gesture has been claimed for pulling; cleared on down, up and cancel.
     */
    private boolean handledTouch = false;
    /**
     * Y of the last position used for a pull delta.
     */
    private float lastMotionY = -1;
    private int touchSlop;
    /**
     * Mirrors the header's state; REFRESHING here is what isPullRefreshing tests, and pullUpState
     * uses REFRESHING to mean loading.
     */
    private State pullDownState = State.NONE;
    private State pullUpState = State.NONE;
    private T refreshableView;
    private FrameLayout refreshableViewWrapper;
    /**
     * Cancelled on each new touch-down and before each new animation, so the finger and the
     * animator never both drive scrollY.
     */
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Minimum finger travel before an untouched layout decides whether to intercept.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // These factories run from the constructor, before a subclass's own field initialisers, so
        // overrides must not depend on subclass fields.
        headerLayout = createHeaderLoadingLayout(context);
        footerLayout = createFooterLoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        // The wrapper is what gets resized in onSizeChanged, and the refreshable view simply fills
        // it.
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Given its real height in onSizeChanged, once this layout's height is known.
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 10));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs after every layout pass, so the hiding padding follows any later change in the
        // header's or footer's size.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshLoadingViewsSize();
            }
        });
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    protected LoadingLayout createHeaderLoadingLayout(Context context) {
        return new HeaderLoadingLayout(context);
    }

    protected LoadingLayout createFooterLoadingLayout(Context context) {
        return new FooterLoadingLayout(context);
    }

    /**
     * The trigger distances are the content heights; the padding hides the whole layouts.
     */
    private void refreshLoadingViewsSize() {
        // A negative content size is treated as 0.
        headerHeight = Math.max(0, headerLayout.getContentSize());
        footerHeight = Math.max(0, footerLayout.getContentSize());
        // The padding hides the full measured layouts, and the footer falls back to its content
        // height while it measures 0. For example, a 120 px header whose content is 80 px gets a
        // top padding of -120 and triggers past 80 px.
        int top = headerLayout.getMeasuredHeight();
        int bottom = footerLayout.getMeasuredHeight();
        if (bottom == 0) {
            bottom = footerHeight;
        }
        // Skipped when nothing changed, so a layout pass that changes nothing does not set the
        // padding again.
        if (getPaddingTop() != -top || getPaddingBottom() != -bottom) {
            setPadding(getPaddingLeft(), -top, getPaddingRight(), -bottom);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLoadingViewsSize();
        ViewGroup.LayoutParams params = refreshableViewWrapper.getLayoutParams();
        // The wrapper gets exactly this layout's height, so the content fills the visible area and
        // the header and footer lie wholly in the padding.
        if (params.height != h) {
            params.height = h;
            // Posted, because a layout request made during layout is not honoured.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With both directions off, touches always go to the children.
        if (!isPullRefreshEnabled() && !isPullLoadEnabled()) {
            return false;
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            handledTouch = false;
            return false;
        }
        // Never intercepted, so the child sees the start of every gesture. Stopping the animation
        // lets a new drag start from wherever the snap-back was.
        if (action == MotionEvent.ACTION_DOWN) {
            stopScrollAnimation();
            lastMotionY = ev.getY();
            handledTouch = false;
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE && !handledTouch) {
            float deltaY = ev.getY() - lastMotionY;
            // A drag is judged once it passes the slop, or at once if a header or footer is
            // already showing so the pull can continue. Resetting lastMotionY makes onTouchEvent's
            // deltas start from here.
            if (Math.abs(deltaY) > touchSlop || getScrollY() != 0) {
                lastMotionY = ev.getY();
                // Once true it stays true until up or cancel, because this branch runs only while
                // handledTouch is false.
                handledTouch = canPullDown(deltaY) || canPullUp(deltaY);
            }
        }
        return handledTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopScrollAnimation();
                lastMotionY = ev.getY();
                // Reached when no child took the down; returning true keeps the following moves
                // coming here.
                return isPullRefreshEnabled() || isPullLoadEnabled();
            case MotionEvent.ACTION_MOVE:
                // Positive delta means the finger moved down; each move measures from the previous
                // one.
                float deltaY = ev.getY() - lastMotionY;
                lastMotionY = ev.getY();
                if (canPullDown(deltaY)) {
                    pullHeaderLayout(deltaY / OFFSET_RATIO);
                    return true;
                }
                if (canPullUp(deltaY)) {
                    pullFooterLayout(deltaY / OFFSET_RATIO);
                    return true;
                }
                // Neither side can move, for example a pull pushed back to 0 and continuing the
                // other way, and the gesture stays claimed if it was claimed.
                return handledTouch;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handledTouch = false;
                if (getScrollY() < 0) {
                    if (pullDownState == State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else if (!isPullRefreshing()) {
                        setPullDownState(State.RESET);
                    }
                    resetHeaderLayout();
                    return true;
                }
                if (getScrollY() > 0) {
                    if (pullUpState == State.RELEASE_TO_REFRESH) {
                        startLoading();
                    } else if (!isPullLoading()) {
                        setPullUpState(State.RESET);
                    }
                    resetFooterLayout();
                    return true;
                }
                // Nothing is showing, so there is nothing to settle.
                return false;
            default:
                return false;
        }
    }

    private boolean canPullDown(float deltaY) {
        return isPullRefreshEnabled() && isReadyForPullDown()
                && (getScrollY() < 0 || (getScrollY() == 0 && deltaY > 0));
    }

    private boolean canPullUp(float deltaY) {
        return isPullLoadEnabled() && isReadyForPullUp()
                && (getScrollY() > 0 || (getScrollY() == 0 && deltaY < 0));
    }

    private void pullHeaderLayout(float delta) {
        // Clamped at 0 so pushing the header back stops there and cannot reveal the footer. With
        // scrollY -40 and delta -15, the new scrollY is -25.
        scrollTo(0, Math.min(0, getScrollY() - (int) delta));
        int pulled = -getScrollY();
        // Progress fraction, for example 40 / 80 = 0.5. It is 1 while the height is still 0, which
        // avoids dividing by zero.
        headerLayout.onPull(headerHeight == 0 ? 1f : (float) pulled / headerHeight);
        if (!isPullRefreshing()) {
            // Strictly greater: a pull of exactly headerHeight is not yet enough.
            setPullDownState(pulled > headerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
        }
    }

    private void pullFooterLayout(float delta) {
        // Mirror of the header clamp: the footer offset never goes below 0.
        scrollTo(0, Math.max(0, getScrollY() - (int) delta));
        int pulled = getScrollY();
        footerLayout.onPull(footerHeight == 0 ? 1f : (float) pulled / footerHeight);
        if (!isPullLoading()) {
            setPullUpState(pulled > footerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
        }
    }

    /**
     * Called on every move; LoadingLayout.setState ignores repeats, so only real changes reach its
     * hooks.
     */
    private void setPullDownState(State state) {
        pullDownState = state;
        headerLayout.setState(state);
    }

    private void setPullUpState(State state) {
        pullUpState = state;
        footerLayout.setState(state);
    }

    /**
     * While refreshing, a header pulled at least to its height stays shown; one pushed partly
     * back is hidden.
     */
    protected void resetHeaderLayout() {
        // With headerHeight 80 while refreshing, release at scrollY -100 snaps to -80, and release
        // at -50 snaps to 0 although refreshing goes on.
        boolean keepShown = isPullRefreshing() && -getScrollY() >= headerHeight;
        smoothScrollTo(keepShown ? -headerHeight : 0);
    }

    protected void resetFooterLayout() {
        boolean keepShown = isPullLoading() && getScrollY() >= footerHeight;
        smoothScrollTo(keepShown ? footerHeight : 0);
    }

    /**
     * Any running animation is cancelled first, so a call that is already at its target still
     * halts an older animation.
     */
    private void smoothScrollTo(int y) {
        stopScrollAnimation();
        if (getScrollY() == y) {
            return;
        }
        // Animates scrollY as integers over SCROLL_DURATION, and each frame calls scrollTo.
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y).setDuration(SCROLL_DURATION);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    private void stopScrollAnimation() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    protected void startRefreshing() {
        // Guards against a second listener call while a refresh is running.
        if (isPullRefreshing()) {
            return;
        }
        setPullDownState(State.REFRESHING);
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
    }

    protected void startLoading() {
        if (isPullLoading()) {
            return;
        }
        // The footer reuses REFRESHING as its loading state, which isPullLoading tests.
        setPullUpState(State.REFRESHING);
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    protected boolean isPullRefreshing() {
        return pullDownState == State.REFRESHING;
    }

    protected boolean isPullLoading() {
        return pullUpState == State.REFRESHING;
    }

    public void onPullDownRefreshComplete() {
        // A no-op unless refreshing, so it does not disturb a pull the user is making.
        if (isPullRefreshing()) {
            setPullDownState(State.RESET);
            resetHeaderLayout();
        }
    }

    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            setPullUpState(State.RESET);
            resetFooterLayout();
        }
    }

    @Override
    public void onRefreshComplete() {
        // Each call is a no-op for a side that is not busy.
        onPullDownRefreshComplete();
        onPullUpRefreshComplete();
    }

    /**
     * Starts a refresh from code: the header is shown in its refreshing state and the listener's
     * onPullDownToRefresh runs.
     */
    @Override
    public void refresh() {
        if (isPullRefreshing()) {
            return;
        }
        // State and listener come first, then the header is scrolled open. Before the first layout
        // headerHeight is 0, so the target is 0 and the header stays hidden.
        startRefreshing();
        smoothScrollTo(-headerHeight);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    @Override
    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    @Override
    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // Both layouts get the same label.
        headerLayout.setLastUpdatedLabel(label);
        footerLayout.setLastUpdatedLabel(label);
    }

    @Override
    public LoadingLayout getHeaderLoadingLayout() {
        return headerLayout;
    }

    @Override
    public LoadingLayout getFooterLoadingLayout() {
        return footerLayout;
    }

    @Override
    public T getRefreshableView() {
        return refreshableView;
    }

    /**
     * True when the list is empty or its first row is fully in view.
     */
    static boolean isFirstItemVisible(AbsListView view) {
        // An empty adapter, or one with no child views laid out yet, counts as being at the end.
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        // A first row scrolled partly off has its top above the list's top padding.
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getListPaddingTop();
    }

    /**
     * True when the list is empty or its last row is fully in view.
     */
    static boolean isLastItemVisible(AbsListView view) {
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        // The last adapter position is not on screen yet.
        if (view.getLastVisiblePosition() < view.getCount() - 1) {
            return false;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        // Fully in view when its bottom is within the list's bottom padding edge.
        return last.getBottom() <= view.getHeight() - view.getListPaddingBottom();
    }
}
