package com.peldenex.xunxin.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * ScrollView whose content rests below its top padding: the padding shows only while the user
 * pulls past the top, and the view springs back to it when the finger lifts.
 */
public class OverScrollView extends ScrollView {

    Scroller scroller;
    View contentView;

    public OverScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
            // Posted, not run now, so it runs after the first layout, when the content and its
            // padding have a size to scroll to.
            post(new OverScrollResetRunner(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        // Springs back only on lift and only while pulled above the padding; a lift lower down
        // scrolls normally.
        if (contentView != null && ev.getAction() == MotionEvent.ACTION_UP
                && getScrollY() < contentView.getPaddingTop()) {
            // Moves by the gap back to the padding, e.g. scrollY 20 with padding 100 scrolls down
            // 80 px.
            scroller.startScroll(0, getScrollY(), 0, contentView.getPaddingTop() - getScrollY());
            post(new OverScrollFlingRunner(this));
        }
        return handled;
    }
}
