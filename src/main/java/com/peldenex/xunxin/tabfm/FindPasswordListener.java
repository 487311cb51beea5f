/*
 * Click handler on the setup screen's find-password entry that opens the password-recovery page
 * through ActivityLauncher.startPage, titled with setupValue1 and launched with flags false and
 * true.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewLookingForPassWordActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class FindPasswordListener implements View.OnClickListener {
    private final SetupFragment fragment;

    FindPasswordListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(fragment.getActivity(), NewLookingForPassWordActivity.class, fragment.getString(R.string.setupValue1), false, true);
    }
}
