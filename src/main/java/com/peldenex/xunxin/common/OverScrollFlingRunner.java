/*
 * Animates an OverScrollView fling one step per run: it advances the view's scroller, scrolls
 * vertically to the scroller's current Y, and reposts itself until the scroller reports it has
 * finished.
 */
package com.peldenex.xunxin.common;

/**
 * 
 * 驱动 OverScrollView 的滚动动画，直到滚动结束
 * 
 **/
class OverScrollFlingRunner implements Runnable {

	final OverScrollView overScrollView;

	OverScrollFlingRunner(OverScrollView overScrollView1) {
		super();
		overScrollView = overScrollView1;
	}

	@Override
	public void run() {
		overScrollView.scroller.computeScrollOffset();
		overScrollView.scrollTo(0, overScrollView.scroller.getCurrY());
		if (!overScrollView.scroller.isFinished()) {
			overScrollView.post(this);
		}
	}

}
