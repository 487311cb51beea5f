/*
 * Wraps the caller's logout callback. On success it clears DemoHelper's cached contacts and closes
 * the model's database before passing success on; progress is forwarded unchanged.
 */
package com.peldenex.xunxin.online_im;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {
    final DemoHelper helper;
    private final EMCallBack callback;

    LogoutCallback(DemoHelper helper, EMCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // Setting null makes the next getContactList reload from the model.
        helper.setContactList(null);
        helper.getDemoModel().closeDB();

        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i, String s) {
        if (callback != null) {
            callback.onProgress(i, s);
        }
    }
}
