// Stand-in for the Android-PullToRefresh library's base view (members under their ProGuard names): a vertical
// layout with a header above the refreshable view; pulling down while the view is at its top and letting go
// past the header's height starts a refresh, which calls the OnRefreshListener; m() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The header: the pull state and the last-updated label. */
    public static class LoadingLayout extends LinearLayout {
        private final TextView state;
        private final TextView lastUpdated;

        LoadingLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            state = new TextView(context);
            state.setGravity(Gravity.CENTER);
            addView(state);
            lastUpdated = new TextView(context);
            lastUpdated.setGravity(Gravity.CENTER);
            lastUpdated.setTextSize(12);
            lastUpdated.setVisibility(GONE);
            addView(lastUpdated);
        }

        /** setLastUpdatedLabel */
        public void a(CharSequence label) {
            lastUpdated.setText(label);
            lastUpdated.setVisibility(label == null ? GONE : VISIBLE);
        }
    }

    private final LoadingLayout header;
    private final T refreshableView;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** true when the refreshable view shows its first row at its top */
    protected abstract boolean isReadyForPull();

    /** getLoadingLayoutProxy */
    public LoadingLayout d() {
        return header;
    }

    /** getRefreshableView */
    public T f() {
        return refreshableView;
    }

    /** setOnRefreshListener */
    public void a(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /** onRefreshComplete */
    public void m() {
        refreshing = false;
        // The library scrolls the header back out; this stub hides it at once.
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop && isReadyForPull()) {
                    pulling = true;
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Unlike the library, whose header slides down with the finger, this stub shows it
                // at full height at once.
                header.setVisibility(VISIBLE);
                header.state.setText(distance / 2 >= headerHeight ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && distance / 2 >= headerHeight) {
                    refreshing = true;
                    header.state.setText("正在刷新...");
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    header.setVisibility(GONE);
                }
                return true;
        }
        return true;
    }
}
