/*
 * Inflates a layout once and shows it in a focusable PopupWindow centred on the screen.
 * bindClickTargets connects chosen child views to one PopupItemListener through
 * PopupClickListener. showAt opens the window, and dismiss closes and drops it, so the next showAt
 * builds a new window over the same content view.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class PopupHelper {

    private View contentView = null;
    private Activity activity = null;
    /**
     * Package-private so PopupClickListener can read the current listener on each click.
     */
    PopupItemListener listener = null;

    private int[] clickIds = null;
    private PopupWindow popupWindow = null;

    public PopupHelper(Activity activity, int layoutId) {

        this.activity = activity;

        // Inflated with a null parent, so layout params from the root of the XML are not applied
        // until the PopupWindow hosts it.
        contentView = this.activity.getLayoutInflater().inflate(layoutId, null);
    }

    public void bindClickTargets(PopupItemListener listener, int... clickIds) {

        this.listener = listener;
        this.clickIds = clickIds;

        // Both fields are stored before this check, so a null listener or id list still replaces
        // the earlier ones, while no views are connected.
        if (this.clickIds == null || this.listener == null || contentView == null) {
            return;
        }

        for (int clickId : this.clickIds) {
            contentView.findViewById(clickId).setOnClickListener(new PopupClickListener(this));
        }
    }


    public void showAt(View anchorView) {

        if (contentView == null || anchorView == null) {
            return;
        }

        // A window is built only when none exists or the old one is no longer showing; calling
        // again while it is shown does nothing.
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // The anchor gives only the window token; Gravity.CENTER with zero offsets centres the
            // popup on the screen.
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {

        if (popupWindow != null) {

            popupWindow.dismiss();
            // Dropping the reference makes the next showAt create a fresh window.
            popupWindow = null;
        }
    }

    public static interface PopupItemListener {

        public void onItemClicked(View subView);
    }


}
