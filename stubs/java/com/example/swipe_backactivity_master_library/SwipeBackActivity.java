// Stand-in for the SwipeBackLayout library's SwipeBackActivity: a FragmentActivity that finishes when the user
// swipes right from its left edge, while setSwipeBackEnable(true).
package com.example.swipe_backactivity_master_library;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

public class SwipeBackActivity extends FragmentActivity {

    private boolean swipeBackEnable = true;
    private boolean fromEdge;
    private float downX;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeBackEnable) {
            float density = getResources().getDisplayMetrics().density;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    fromEdge = downX <= 20 * density;
                    break;
                case MotionEvent.ACTION_UP:
                    if (fromEdge && event.getX() - downX > getWindow().getDecorView().getWidth() / 3f) {
                        fromEdge = false;
                        finish();
                        return true;
                    }
                    fromEdge = false;
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
