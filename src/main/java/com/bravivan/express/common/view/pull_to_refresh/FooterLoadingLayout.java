/*
 * Footer for pulling up to load more. It shows a progress bar and a hint text in the
 * pull_to_load_footer layout. Each state change first hides both views. The onPullToRefresh,
 * onReleaseToRefresh, onRefreshing and onNoMoreData hooks then make visible only what their state
 * needs. initViews looks up views from the layout built by createLoadingView, so that layout must
 * be in place once the superclass constructor returns.
 */
package com.bravivan.express.common.view.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.view.LoadingLayout;

public class FooterLoadingLayout extends LoadingLayout {
	private ProgressBar progressBar;
	private TextView hintTextView;

	public FooterLoadingLayout(Context context) {
		super(context);
		this.initViews(context);
	}

	public FooterLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	private void initViews(Context context) {
		this.progressBar = (ProgressBar) this.findViewById(R.id.pull_to_load_footer_progressbar);
		this.hintTextView = (TextView) this.findViewById(R.id.pull_to_load_footer_hint_textview);
		// Starts in RESET, which shows the loading text while the hint stays unset from any state
		// change.
		this.setState(State.RESET);
	}

	@Override
	protected void onReset() {
		this.hintTextView.setText(R.string.pull_to_refresh_header_hint_loading);
	}

	@Override
	protected void onStateChanged(State oldState, State newState) {
		// Both views are cleared before the superclass handles the change, so a leftover spinner
		// or hint from the previous state never remains.
		this.progressBar.setVisibility(View.GONE);
		this.hintTextView.setVisibility(View.INVISIBLE);
		super.onStateChanged(oldState, newState);
	}

	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		View container = LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, null);
		return container;
	}

	@Override
	public int getContentSize() {
		// Uses the content's laid-out height, which is 0 before layout. The 40dp fallback applies
		// only when the view is missing; at density 2.0 that is 80 px.
		View view = findViewById(R.id.pull_to_load_footer_content);
		if (null != view) {
			return view.getHeight();
		}

		return (int) (getResources().getDisplayMetrics().density * 40);
	}

	@Override
	protected void onPullToRefresh() {
		this.hintTextView.setVisibility(View.VISIBLE);
		this.hintTextView.setText(R.string.pull_to_refresh_header_hint_normal2);
	}

	@Override
	protected void onReleaseToRefresh() {
		this.hintTextView.setVisibility(View.VISIBLE);
		this.hintTextView.setText(R.string.pull_to_refresh_header_hint_ready);
	}

	@Override
	protected void onRefreshing() {
		this.progressBar.setVisibility(View.VISIBLE);
		this.hintTextView.setVisibility(View.VISIBLE);
		this.hintTextView.setText(R.string.pull_to_refresh_header_hint_loading);
	}

	@Override
	protected void onNoMoreData() {
		// Only the hint is shown; the progress bar stays hidden from the state change.
		this.hintTextView.setVisibility(View.VISIBLE);
		this.hintTextView.setText(R.string.pushmsg_center_no_more_msg);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
	}
}
