/*
 * Click handler that starts a version check. Without a network connection it shows the netError
 * dialog. Otherwise it shows the setup page's progress bar and starts DownloadService with the
 * IDownloadService action and a type extra of 11. SetupFragment.onEventMainThread hides the
 * progress bar again once a CheckVersionEnd state arrives.
 */
package com.peldenex.xunxin.tabfm;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.download.services.DownloadService;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.network.NetworkUtil;

class CheckVersionListener implements View.OnClickListener {
    private final SetupFragment fragment;

    CheckVersionListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtil.checkNetworkConnected(fragment.getActivity(), false)) {
            DialogUtil.showTypedDialog(fragment.getActivity(), fragment.getString(R.string.netError), false);
        } else {
            fragment.showProgress();
            Intent intent = new Intent(fragment.getActivity(), DownloadService.class).setAction("com.peldenex.xunxin.download.services.IDownloadService");
            intent.putExtra("type", 11);
            fragment.getActivity().startService(intent);
        }
    }
}
