package com.bravivan.express.scan.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Forwards possible result points found by the decoder to the viewfinder.
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {
	
	private final ViewfinderView viewfinder;

	public ViewfinderResultPointCallback(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}
	
	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinder.addPossibleResultPoint(point);
	}

}
