/*
 * Click handler that opens the gesture-password setup page through ActivityLauncher.startPage,
 * with no title and both flags false.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.activity.NewGestureSetupActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class GestureSetupListener implements View.OnClickListener {
    private final SetupFragment fragment;

    GestureSetupListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(fragment.getActivity(), NewGestureSetupActivity.class, null, false, false);
    }
}
