/*
 * Starts sharing from NewBaseTitleActivity. With no sharedUrl it shares the app itself; otherwise
 * it shares that URL with the activity's sharedContents.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.share.ShareHelper;

class BaseShareClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    BaseShareClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // sharedUrl is read at click time, so a page that sets it later still gets custom sharing.
        if (this.activity.sharedUrl == null) {
            ShareHelper.shareApp(this.activity);
        } else // 展示页面分享
        {
            ShareHelper.shareCustom(this.activity, this.activity.sharedUrl, this.activity.sharedContents);
        }
    }
}
