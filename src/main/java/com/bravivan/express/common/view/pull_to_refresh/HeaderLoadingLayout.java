/*
 * Header for pulling down to refresh. It holds an arrow, a spinner, a hint and a last-update time.
 * Two 150 ms rotations flip the arrow: up when the pull passes the release point, and back down
 * when it drops below again. onStateChanged shows the arrow and hides the spinner before the
 * superclass handles the change. onRefreshing then swaps them while loading. The views are looked
 * up in the layout from createLoadingView, so it must be attached by the time initViews runs.
 */
package com.bravivan.express.common.view.pull_to_refresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.LoadingLayout;

public class HeaderLoadingLayout extends LoadingLayout {

	private TextView hintTextView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private TextView lastUpdateTextView;
	private TextView timeTextView;

	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	private RelativeLayout contentLayout;

	private static final int ANIMATION_DURATION = 150;		// 动画持续时间


	public HeaderLoadingLayout(Context context) {
		super(context);
		initViews(context);
	}

	public HeaderLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	private void initViews(Context context) {
		this.contentLayout = (RelativeLayout) this
				.findViewById(R.id.pull_to_refresh_header_content);
		this.arrowImageView = (ImageView) this
				.findViewById(R.id.pull_to_refresh_header_arrow);

		this.hintTextView = (TextView) this
				.findViewById(R.id.pull_to_refresh_header_hint_textview);
		this.progressBar = (ProgressBar) this
				.findViewById(R.id.pull_to_refresh_header_progressbar);
		this.timeTextView = (TextView) this.findViewById(R.id.pull_to_refresh_header_time);
		this.lastUpdateTextView = (TextView) this
				.findViewById(R.id.pull_to_refresh_last_update_time_text);
		// Turns the arrow from 0 to −180 degrees about its centre. setFillAfter keeps it turned
		// after the animation ends instead of snapping back.
		this.rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		this.rotateUpAnimation.setDuration(ANIMATION_DURATION);
		this.rotateUpAnimation.setFillAfter(true);
		// The reverse turn from −180 back to 0, so the arrow returns to its original direction.
		this.rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		this.rotateDownAnimation.setDuration(ANIMATION_DURATION);
		this.rotateDownAnimation.setFillAfter(true);
	}

	@Override
	protected void onReset() {
		// Clearing the animation drops the held rotation, so the arrow points its original way
		// again.
		this.arrowImageView.clearAnimation();
		this.hintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
	}

	@Override
	protected void onStateChanged(State oldState, State newState) {
		this.arrowImageView.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.INVISIBLE);
		super.onStateChanged(oldState, newState);
	}

	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		View headerView = LayoutInflater.from(context).inflate(
				R.layout.pull_to_refresh_header, null);
		return headerView;
	}

	@Override
	public int getContentSize() {
		// Uses the laid-out content height. The 60dp fallback is only for a missing content
		// layout; at density 3.0 that gives 180 px.
		if (null != this.contentLayout) {
			return this.contentLayout.getHeight();
		}

		return (int) (getResources().getDisplayMetrics().density * 60);
	}

	@Override
	protected void onPullToRefresh() {
		// Only turns the arrow back when coming from RELEASE_TO_REFRESH. On a first pull from
		// reset, the arrow is already in its original direction.
		if (State.RELEASE_TO_REFRESH == this.getPreState()) {
			this.arrowImageView.clearAnimation();
			this.arrowImageView.startAnimation(this.rotateDownAnimation);
		}
		this.hintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
	}

	@Override
	protected void onReleaseToRefresh() {
		// Clears any held rotation before starting, so a repeat trigger always animates from 0.
		this.arrowImageView.clearAnimation();
		this.arrowImageView.startAnimation(this.rotateUpAnimation);
		this.hintTextView.setText(R.string.pull_to_refresh_header_hint_ready);
	}

	@Override
	protected void onRefreshing() {
		this.arrowImageView.clearAnimation();
		this.arrowImageView.setVisibility(View.INVISIBLE);
		this.progressBar.setVisibility(View.VISIBLE);
		this.hintTextView
				.setText(R.string.pull_to_refresh_header_hint_loading);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		// An empty or null label hides the caption. The time text is still set, so an empty label
		// also blanks it.
		this.lastUpdateTextView
				.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE
						: View.VISIBLE);
		this.timeTextView.setText(label);
	}
}
