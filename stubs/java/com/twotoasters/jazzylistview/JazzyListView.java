// Stand-in for the JazzyListView library's list (member under its ProGuard name): a plain ListView that fades
// in each row that scrolling brings into view, at no more than the velocity b(int) sets.
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class JazzyListView extends ListView {

    private int maxVelocity;
    private int firstShown = -1;
    private int lastShown = -1;
    private int lastFirst;
    private long lastTime;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A listener set later replaces this one, ending the fading; the library's list instead
        // passes scrolls on to it.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                animateNewRows(firstVisibleItem, visibleItemCount);
            }
        });
    }

    /** setMaxAnimationVelocity: rows scrolled in faster than this many per second are not animated (0: no limit) */
    public void b(int maxVelocity) {
        this.maxVelocity = maxVelocity;
    }

    private void animateNewRows(int first, int count) {
        if (count == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        boolean tooFast = false;
        if (maxVelocity > 0 && lastTime > 0 && now > lastTime) {
            tooFast = Math.abs(first - lastFirst) * 1000L / (now - lastTime) > maxVelocity;
        }
        int last = first + count - 1;
        for (int position = first; position <= last; position++) {
            boolean shownBefore = position >= firstShown && position <= lastShown;
            if (firstShown >= 0 && !shownBefore && !tooFast) {
                View row = getChildAt(position - first);
                if (row != null) {
                    row.setAlpha(0f);
                    row.animate().alpha(1f).setDuration(300).start();
                }
            }
        }
        firstShown = first;
        lastShown = last;
        lastFirst = first;
        lastTime = now;
    }
}
