/*
 * Passes a click on a bound popup view to the PopupHelper's listener, which is read at click time,
 * so binding again redirects existing targets.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class PopupClickListener implements View.OnClickListener {

    final PopupHelper popup;

    PopupClickListener(PopupHelper popupHelper) {
        this.popup=popupHelper;
    }

    @Override
    public void onClick(View view) {
        popup.listener.onItemClicked(view);
    }
}
