/*
 * When run, scrolls the OverScrollView to x 0 and a y offset equal to its contentView's top
 * padding.
 */
package com.peldenex.xunxin.common;

/**
 * 
 * 将 OverScrollView 滚动回内容视图的顶部内边距处
 * 
 **/
class OverScrollResetRunner implements Runnable {

    final OverScrollView overScrollView1;

    OverScrollResetRunner(OverScrollView overscrollView1) {
	super();
	overScrollView1 = overscrollView1;
    }

    @Override
    public void run() {
	overScrollView1.scrollTo(0, overScrollView1.contentView.getPaddingTop());
    }

}
