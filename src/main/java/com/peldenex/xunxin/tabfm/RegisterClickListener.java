/*
 * Click handler on the setup screen's register entry that opens the registration page through
 * ActivityLauncher.startPage, titled with setupValue4 and launched with flags false and true.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewRegisterActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class RegisterClickListener implements View.OnClickListener {
    private final SetupFragment fragment;

    RegisterClickListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(fragment.getActivity(), NewRegisterActivity.class, fragment.getString(R.string.setupValue4), false, true);
    }
}
