// Stand-in for the app's pull-to-refresh wrapper around a JazzyListView (built on the Android-PullToRefresh
// library's base view).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.twotoasters.jazzylistview.JazzyListView;

public class PullToRefreshJazzyListView extends PullToRefreshBase<JazzyListView> {

    public PullToRefreshJazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected JazzyListView createRefreshableView(Context context, AttributeSet attrs) {
        JazzyListView listView = new JazzyListView(context, attrs);
        listView.setId(View.generateViewId());
        return listView;
    }

    @Override
    protected boolean isReadyForPull() {
        JazzyListView listView = f();
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }
}
