/*
 * Click handler on the setup screen's modify-info entry that opens the user base-info page through
 * ActivityLauncher.startPage, titled with the modifyInfo string and with both flags false.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewUserBaseInfoActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class ModifyUserInfoListener implements View.OnClickListener {
    private final SetupFragment fragment;

    ModifyUserInfoListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(fragment.getActivity(), NewUserBaseInfoActivity.class, fragment.getString(R.string.modifyInfo), false, false);
    }
}
