/*
 * Opens NewUserBaseInfoActivity with the modifyInfo title. The page is launched from the
 * separately passed context, while the activity reference only supplies the title string. Both
 * booleans passed to startPage are false.
 */
package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;

/**
 * 补充购房意申请
 */
class BuyHouseModifyInfoClickListener  implements View.OnClickListener{
    final NewBuyHouseActivity activity;
    private final Activity context;

    BuyHouseModifyInfoClickListener(NewBuyHouseActivity activity,Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        //跳转到账户修改界面
        ActivityLauncher.startPage(context,
                NewUserBaseInfoActivity.class, activity.getString(R.string.modifyInfo),false, false);
    }
}
