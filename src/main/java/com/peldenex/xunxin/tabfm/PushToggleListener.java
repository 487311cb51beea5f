package com.peldenex.xunxin.tabfm;

import android.view.View;

/**
 * Flips the fragment's push flag and mirrors the new value in the checkbox.
 */
class PushToggleListener implements View.OnClickListener {
    private final SetupFragment fragment;

    PushToggleListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pushEnabled = !fragment.pushEnabled;
        fragment.pushCheckBox.setChecked(fragment.pushEnabled);
    }
}
