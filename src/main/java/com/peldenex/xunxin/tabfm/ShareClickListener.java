/*
 * Click handler for the scroll base's right title that hands the fragment's activity to
 * ShareHelper.shareApp.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.share.ShareHelper;

class ShareClickListener implements View.OnClickListener {
    private final BaseScrollFragment fragment;

    ShareClickListener(BaseScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.shareApp(fragment.getActivity());
    }
}
