/*
 * Click handler for the logout button. It first refreshes the login-name label. Then, if the user
 * is online with a connection, it shows progress and posts LogoutDelayRunnable to run 1500 ms
 * later; otherwise it shows the setupValue8 error dialog.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.network.NetworkUtil;

class LogoutClickListener implements View.OnClickListener {
    /**
     * Package-private so LogoutDelayRunnable can reach the fragment through this listener.
     */
    final SetupFragment fragment;

    LogoutClickListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppConfig.isOnline || !NetworkUtil.checkNetworkConnected(fragment.getActivity(), false)) {
            fragment.loginNameText.setText(fragment.getString(R.string.setupValue19));
        } else {
            fragment.loginNameText.setText(AppConfig.currentUser.userName);
        }
        if (AppConfig.isOnline && NetworkUtil.checkNetworkConnected(fragment.getActivity(), false)) {
            fragment.showProgress();
            fragment.handler.postDelayed(new LogoutDelayRunnable(this), 1500L);
        } else {
            DialogUtil.showErrorDialog(fragment.getActivity(), fragment.getString(R.string.setupValue8));
        }
    }
}
