/*
 * Opens NewUserBaseInfoActivity through ActivityLauncher. It launches from the separately passed
 * context, takes the title string modifyInfo from the card application activity, and passes both
 * trailing flags as false.
 */
package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;

class UserInfoEditClickListener implements View.OnClickListener {
    final NewApplyForCardActivity activity;
    private final Activity context;

    UserInfoEditClickListener(NewApplyForCardActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View arg0) {
        ActivityLauncher.startPage(context, NewUserBaseInfoActivity.class,
                activity.getString(R.string.modifyInfo), false, false);
    }
}
