/*
 * Makes the same choice as BaseShareClickListener. A null sharedUrl shares the app through
 * ShareHelper.shareApp; otherwise the page URL and sharedContents go to ShareHelper.shareCustom,
 * both read when clicked.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.share.ShareHelper;

class BaseShareDialogClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    BaseShareDialogClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.sharedUrl == null) {
            ShareHelper.shareApp(this.activity);
        } else // 展示页面分享
        {
            ShareHelper.shareCustom(this.activity, this.activity.sharedUrl,
                    this.activity.sharedContents);
        }
    }
}
