/*
 * Tapping the view calls ShareHelper.shareApp with the host fragment's activity; any
 * BaseLayoutFragment can own it.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.share.ShareHelper;

class SecurityClickListener implements View.OnClickListener {
    final BaseLayoutFragment owner;

    SecurityClickListener(BaseLayoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.shareApp(owner.getActivity());
    }
}
