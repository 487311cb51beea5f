/*
 * Runnable posted by LogoutClickListener on the fragment's handler to finish a logout. It shows an
 * auto-dismissing success alert, clears the online flag and replaces the current user with an
 * empty ContactDetails. It then resets the login label and hides the progress bar that the
 * listener had shown.
 */
package com.peldenex.xunxin.tabfm;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.network.NetworkUtil;

class LogoutDelayRunnable implements Runnable {
    private final LogoutClickListener parentListener;

    LogoutDelayRunnable(LogoutClickListener listener) {
        this.parentListener = listener;
    }

    @Override
    public void run() {
        SweetAlertUtils.showAutoDismissAlert(parentListener.fragment.getActivity(), parentListener.fragment.getString(R.string.succeedLogin), 2, 2000, false, parentListener.fragment.getString(R.string.back), null);
        AppConfig.isOnline = false;
        AppConfig.currentUser = new ContactDetails();
        // isOnline was set to false two lines above, so this test short-circuits to false and the
        // label always receives the setupValue19 text.
        if (AppConfig.isOnline && NetworkUtil.checkNetworkConnected(parentListener.fragment.getActivity(), false)) {
            parentListener.fragment.loginNameText.setText(AppConfig.currentUser.userName);
        } else {
            parentListener.fragment.loginNameText.setText(parentListener.fragment.getString(R.string.setupValue19));
        }
        parentListener.fragment.hideProgress();
    }
}
