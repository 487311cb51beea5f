/*
 * Click handler for the login row. When the user is marked online and the network check passes, it
 * shows the hasLogin error dialog instead of navigating. Otherwise, whether the user is offline or
 * there is no connection, it opens the login page titled with setupValue9.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.common.ActivityLauncher;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.network.NetworkUtil;

class LoginClickListener2 implements View.OnClickListener {
    private final SetupFragment fragment;

    LoginClickListener2(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.isOnline && NetworkUtil.checkNetworkConnected(fragment.getActivity(), false)) {
            DialogUtil.showErrorDialog(fragment.getActivity(), fragment.getString(R.string.hasLogin));
        } else {
            ActivityLauncher.startPage(fragment.getActivity(), NewLoginActivity.class, fragment.getString(R.string.setupValue9), false, false);
        }
    }
}
