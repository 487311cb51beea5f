/*
 * Forwards any click to owner.submitButton through performClick, so the button's own click
 * handling runs as if it had been tapped.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class PerformClickListener implements View.OnClickListener {

    final UserInfoPage owner;

    PerformClickListener(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }

    @Override
	public void onClick(View view) {
		owner.submitButton.performClick();
	}

}
