/*
 * Completes a successful account registration: it stores the new user id, sets it as the push
 * alias, and shows a timed success alert whose button closes the register screen.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.jpushd.JPushAliasHelper;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.prefs.PrefsStore;

class RegisterSuccessCallback implements Callbacks.ResultCallback
{
    final SubmitCallback parent;

    RegisterSuccessCallback(SubmitCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onSuccess()
    {
    }

    @Override
    public void onData(Object obj)
    {
        // 以用户编号作为推送别名
        PrefsStore.clearUserId(parent.clickListener.activity);
        // The id comes from AppConfig.currentUser, not from obj, which is ignored. The clear call
        // before this drops any previous id before the new one is saved.
        PrefsStore.saveUserId(AppConfig.currentUser.userId, parent.clickListener.activity);
        // The alias result goes to AliasCallback, which logs only failures.
        JPushAliasHelper.setAlias(parent.clickListener.activity, AppConfig.currentUser.userId, new AliasCallback(this));
        SweetAlertUtils.showTimedAlert(parent.clickListener.activity, parent.clickListener.activity.getString(R.string.succeedRegister), 2, parent.clickListener.activity.getString(R.string.back), new RegisterDialogListener(this));
    }

    @Override
    public void onFailure(int arg0, String errorMsg)
    {
        // Errors reach the user as a dialog showing the server's message.
        DialogUtil.showTypedDialog(parent.clickListener.activity, errorMsg, false);
    }
}
