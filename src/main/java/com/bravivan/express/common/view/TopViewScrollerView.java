/*
 * Hosts a collapsible top view above a list or grid. Scrolling this layout hides the top view, up
 * to scrollRange pixels, before the inner view scrolls. onInterceptTouchEvent takes vertical drags
 * when the top view can still collapse or expand. onTouchEvent scrolls this layout by the finger's
 * movement and flings on release. Once the top view is fully hidden, onTouchEvent hands the
 * gesture to the child. dispatchTouchEvent takes it back when the inner view reaches its own top
 * and the finger moves down. scrollTo clamps the offset and keeps atTop and atBottom current, and
 * both touch paths read those flags.
 */
package com.bravivan.express.common.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;

import com.bravivan.express.R;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshGridView;
import com.bravivan.express.common.view.pull_to_refresh.PullToRefreshListView;

import java.lang.reflect.Field;

/**
 * 包含了带下拉效果的listview的ScrollView
 */

public class TopViewScrollerView extends LinearLayout {

    /**
     * Animates smooth scrolls and flings; computeScroll reads its position on each frame.
     */
    private OverScroller scroller;
    private View topView;
    /**
     * Furthest scroll offset, normally the top view's height; scrollTo clamps to 0..scrollRange.
     */
    private int scrollRange;
    /**
     * Set once a vertical move passes touchSlop; onTouchEvent only scrolls while it is true.
     */
    private boolean dragging;
    private float lastTouchY;
    private float lastTouchX;
    private View contentView;
    private ScrollListener scrollListener;
    private int pendingOffset=0;
    /**
     * True when the top view is fully scrolled away, i.e. getScrollY() == scrollRange; updated in
     * scrollTo.
     */
    private boolean atBottom=false;
    /**
     * True when nothing is scrolled away (offset 0); starts true to match the initial layout.
     */
    private boolean atTop=true;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    /**
     * Inner list or grid that the touch checks test, refreshed by getCurrentScrollView on each
     * move.
     */
    private View currentScrollableView;
    /**
     * Ensures the cancel-then-down handoff in dispatchTouchEvent runs once; onTouchEvent clears it
     * when the top view collapses fully again.
     */
    private boolean cancelSent=false;
    private boolean isHome=true;
    private Context context;
    /**
     * Reads the internal status_bar_height dimension id by reflection and converts it to pixels;
     * any failure is printed and -1 is returned.
     */
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result  = context.getResources(). getDimensionPixelSize(x);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;

    }
    public void setIsHome(boolean isHome){
        this.isHome=isHome;
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
    /**
     * Finds the scrollable view inside contentView. For a ViewPager it uses the current page's
     * fragment. A PullToRefreshListView is used directly. For a FrameLayout it descends two levels
     * to a LinearLayout and takes that layout's first child. Any other case leaves the previous
     * value in place.
     */
    private void getCurrentScrollView(){
        if(contentView instanceof ViewPager){
            ViewPager mPager=(ViewPager) contentView;
            int currentPosition=mPager.getCurrentItem();
            PagerAdapter pagerAdapter=mPager.getAdapter();
            if(pagerAdapter instanceof FragmentPagerAdapter){
                // instantiateItem on the current position yields that page's fragment, whose view
                // must hold both the listview and gridview ids.
                Fragment currentFragment=(Fragment) ((FragmentPagerAdapter)pagerAdapter).instantiateItem(mPager,currentPosition);
                PullToRefreshListView listView=(PullToRefreshListView) currentFragment.getView().findViewById(R.id.listview);
                View  gridView=currentFragment.getView().findViewById(R.id.gridview);
                // A visible list wins; otherwise the grid is assumed to be the one on screen.
                if(listView.getVisibility()==View.VISIBLE){
                    currentScrollableView=listView;
                }else{
                    currentScrollableView=gridView;
                }
            }

        }else if(contentView instanceof PullToRefreshListView){
            currentScrollableView=contentView;
        }else if(contentView instanceof FrameLayout){


            LinearLayout fragmentContainer= (LinearLayout) ((FrameLayout)((FrameLayout) contentView).getChildAt(0)).getChildAt(0);

            currentScrollableView=fragmentContainer.getChildAt(0);
            System.currentTimeMillis();

        }
    }
    public TopViewScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        this.context=context;
        velocityTracker=VelocityTracker.obtain();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity= ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity= ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Starts from the current offset and moves by a full scrollRange; scrollTo clamps the end. For
     * example, offset 50 with range 300 stops at 300.
     */
    public void smoothScrollToEnd() {
        scroller.startScroll(0, getScrollY(), 0, scrollRange);
        invalidate();
    }

    /**
     * Bounds the fling to 0..scrollRange, so it can only collapse or expand the top view.
     */
    public void fling(int velocity){
        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, scrollRange);
        invalidate();
    }
    @Override
    public void computeScroll() {
        // Each frame applies the scroller's position through the clamping scrollTo, then
        // invalidates until the animation ends.
        if (scroller.computeScrollOffset()) {


            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        float y=ev.getY();

        switch(action){
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy=y - lastTouchY;
                getCurrentScrollView();
                if(currentScrollableView instanceof PullToRefreshListView){
                    ListView listView=((PullToRefreshListView) currentScrollableView).getRefreshableView();
                    View  topChild = listView.getChildAt(listView.getFirstVisiblePosition());
                    // Collapsed, the inner list at its top, and the finger moving down: the child
                    // must give up the gesture so this layout can expand the top view.
                    if(!cancelSent && topChild != null && topChild.getTop() == 0 && atBottom && dy>0){
                        cancelSent=true;
                        // The child first gets a CANCEL. Then a copy sent as DOWN restarts
                        // dispatch, so onInterceptTouchEvent sees a fresh gesture and can claim
                        // the next moves.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        MotionEvent dupEv=MotionEvent.obtain(ev);
                        dispatchTouchEvent(ev);
                        dupEv.setAction(MotionEvent.ACTION_DOWN);
                        return dispatchTouchEvent(dupEv);
                    }
                }else  if(currentScrollableView instanceof PullToRefreshGridView){
                   GridView  gridView=((PullToRefreshGridView) currentScrollableView).getRefreshableView();
                    View firstChild=gridView.getChildAt(gridView.getFirstVisiblePosition());
                    if(!cancelSent && firstChild != null && firstChild.getTop() ==gridView.getListPaddingTop() && atBottom && dy>0){
                        cancelSent=true;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        MotionEvent dupEv=MotionEvent.obtain(ev);
                        dispatchTouchEvent(ev);
                        dupEv.setAction(MotionEvent.ACTION_DOWN);
                        return dispatchTouchEvent(dupEv);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        topView=findViewById(R.id.top_view);
        // The third child (index 2) is the content; child 1 is measured in onLayout as the part
        // that stays on screen.
        contentView = getChildAt(2);
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        float y=ev.getY();
        float x=ev.getX();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                lastTouchY=y;
                lastTouchX=x;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy=y-lastTouchY;
                float dx=x-lastTouchX;

                getCurrentScrollView();


                // Mostly horizontal moves are left to children such as a ViewPager.
                if(Math.abs(dx) > Math.abs(dy)){
                    dragging = false;
                    break;
                }
                // Below touchSlop, nothing is decided yet. For example, with slop 8, dy = -5 is
                // ignored and dy = -12 proceeds.
                if(Math.abs(dy) > touchSlop){
                    dragging = true;
                }else{
                    break;
                }


                // At the top with the finger moving up (dy < 0), the top view should start
                // collapsing.
                if((atTop && dy<0)){
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    lastTouchY=y;
                    return true;
                }
                // Fully collapsed with the finger moving down: expand only if the inner list or
                // grid is already at its top, tested by the child at getFirstVisiblePosition()
                // sitting at the list's top edge.
                if(atBottom &&  dy>0){

                    if(currentScrollableView instanceof PullToRefreshListView){
                        ListView listView=((PullToRefreshListView) currentScrollableView).getRefreshableView();
                        View  topChild = listView.getChildAt(listView.getFirstVisiblePosition());
                        if(topChild==null)break;
                        if(topChild!= null && topChild.getTop() == 0){
                            ensureVelocityTracker();
                            velocityTracker.addMovement(ev);
                            lastTouchY=y;
                            return true;
                        }
                    }else if(currentScrollableView instanceof PullToRefreshGridView){
                        GridView  gridView=((PullToRefreshGridView) currentScrollableView).getRefreshableView();
                        View firstChild=gridView.getChildAt(gridView.getFirstVisiblePosition());

                        if(firstChild==null)break;
                        if(firstChild!= null && firstChild.getTop() == gridView.getListPaddingTop()){
                            ensureVelocityTracker();
                            velocityTracker.addMovement(ev);
                            lastTouchY=y;
                            return true;
                        }
                    }
                }
                // At either end with no case above matching, the child scrolls itself. In between,
                // every vertical drag belongs to this layout.
                if(atBottom || atTop)break;
                ensureVelocityTracker();
                velocityTracker.addMovement(ev);
                lastTouchY=y;
                return true;
            case  MotionEvent.ACTION_UP:
                dragging=false;
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
        // The content gets all height left after child 1, margins and padding. For example, 1000 −
        // 120 − 0 − 0 = 880, so it fills the screen once the top view is scrolled off.
        lp.height = getHeight() - getChildAt(1).getMeasuredHeight() - lp.topMargin - lp.bottomMargin-getPaddingBottom()-getPaddingTop();
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only fills scrollRange when still 0, so a value from setScrollerHeight set earlier is
        // kept.
        if(scrollRange==0){
            scrollRange = topView.getMeasuredHeight();
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureVelocityTracker();
        velocityTracker.addMovement(ev);
        int action=ev.getAction();
        float y=ev.getY();

        switch(action){
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling so the finger takes over at the current
                // offset.
                if(!scroller.isFinished()){
                    scroller.abortAnimation();
                }
                velocityTracker.clear();
                ensureVelocityTracker();
                velocityTracker.addMovement(ev);
                lastTouchY = y;
                return true;
            case MotionEvent.ACTION_MOVE:

                float dy = y - lastTouchY;
                if(!dragging && Math.abs(dy) > touchSlop){
                    dragging = true;
                }
                if(dragging){
                    // Finger moving up gives negative dy and a positive scroll, collapsing the top
                    // view.
                    scrollBy(0, (int) (-dy));
                    // Fully collapsed while still moving up: the event is re-dispatched as DOWN,
                    // so a child can begin its own gesture at the current finger position.
                    if(getScrollY()==scrollRange&&dy<0){
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(ev);
                        cancelSent=false;
                    }
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Velocity is in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vy = (int) velocityTracker.getYVelocity();
                if(Math.abs(vy) > minFlingVelocity ){
                    // Negated because a downward finger (positive vy) must lower the scroll offset
                    // and reveal the top view.
                    fling(-vy);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging=false;
                recycleVelocityTracker();
                if(!scroller.isFinished()){
                    scroller.abortAnimation();
                }
                dragging=false;
        }

        return super.onTouchEvent(ev);
    }



    public void setScrollerHeight(int height){
        scrollRange=height;
    }

    public void setOnscrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps to 0..scrollRange. The listener is told the clamped y even when the offset did
        // not change.
        if(y<0)y=0;
        if(y>scrollRange)y=scrollRange;
        if(y!=getScrollY()){
            super.scrollTo(x, y);
        }

        if(scrollListener!=null){
            scrollListener.onScroll(y,scrollRange);
        }
        // The flags are recomputed on each call, and touch handling relies on them.
        atBottom=(y==scrollRange);
        atTop=(y==0);
    }

    public interface ScrollListener{
        void onScroll(int y,int maxY);
    }

}
