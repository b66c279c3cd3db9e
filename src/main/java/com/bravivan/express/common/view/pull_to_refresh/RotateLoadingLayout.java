/*
 * Header loading layout that shows a rotating arrow and a hint text for the pull-to-refresh
 * states. While the user pulls, onPull turns the arrow by up to 180 degrees, and the state
 * callbacks swap the hint string. onRefreshing starts an endless spin that resetArrow stops again
 * on reset. The child views are looked up once in the constructors, after the superclass
 * constructor has run, so they must already be children of this layout at that point.
 */
package com.bravivan.express.common.view.pull_to_refresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.bravivan.express.R;
import com.bravivan.express.common.view.LoadingLayout;


public class RotateLoadingLayout extends LoadingLayout {

    /**
     * Length in milliseconds of one 720-degree cycle, so the arrow turns at 600 degrees per
     * second.
     */
    static final int ROTATE_ANIMATION_DURATION = 1200;

    private ImageView arrowView;
    private TextView hintView;
    private RelativeLayout headerContent;
    private TextView lastUpdateView;
    private TextView timeView;

    private Animation rotateAnimation;

    static final Interpolator INTERPOLATOR = new LinearInterpolator();

    public RotateLoadingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public RotateLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        headerContent = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);
        arrowView = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
        hintView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
        timeView = (TextView) findViewById(R.id.pull_to_refresh_header_time);
        lastUpdateView = (TextView) findViewById(R.id.pull_to_refresh_last_update_time_text);

        arrowView.setScaleType(ImageView.ScaleType.CENTER);
        arrowView.setImageResource(R.drawable.default_ptr_rotate);
        // Two full turns per cycle about the arrow's own center (pivot 0.5, 0.5 relative to
        // itself); with a linear interpolator and RESTART, the jump from 720 back to 0 looks
        // seamless.
        rotateAnimation = new RotateAnimation(0,720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(INTERPOLATOR);
        rotateAnimation.setDuration(ROTATE_ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    /**
     * The animation must be cleared first: fillAfter keeps the last animated transform applied, so
     * setting the rotation alone would not stop a spinning arrow.
     */
    private void resetArrow() {
        arrowView.clearAnimation();
        ViewHelper.setRotation(arrowView, 0);
    }

    @Override
    protected void onReset() {
        resetArrow();
        hintView.setText(R.string.pull_to_refresh_header_hint_normal);
    }

    @Override
    public void onPull(float scale) {
        // Maps pull progress linearly onto rotation, e.g. scale 0.5 gives 90 degrees and 1.0 gives
        // 180; scale is not clamped, so larger values rotate further.
        ViewHelper.setRotation(arrowView, 180 * scale);
    }

    @Override
    protected void onStateChanged(ILoadingLayout.State newState, ILoadingLayout.State oldState) {
        super.onStateChanged(newState, oldState);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied
        // here.
        return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header2, null);
    }

    @Override
    protected void onPullToRefresh() {
        hintView.setText(R.string.pull_to_refresh_header_hint_normal);

    }

    @Override
    protected void onReleaseToRefresh() {
        hintView.setText(R.string.pull_to_refresh_header_hint_ready);

    }

    @Override
    protected void onRefreshing() {
        resetArrow();
        arrowView.startAnimation(rotateAnimation);
        hintView.setText(R.string.pull_to_refresh_header_hint_loading);
    }

    @Override
    public int getContentSize() {
        // Falls back to 60 dp in pixels only when the content view was not found, e.g. density 2.0
        // gives 120 px; a found view that is not yet laid out returns 0.
        if(null != headerContent) {
            return headerContent.getHeight();
        }

        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // An empty or null label makes lastUpdateView INVISIBLE (it keeps its space), while
        // timeView still receives the label text.
        lastUpdateView.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
        timeView.setText(label);
    }
}
