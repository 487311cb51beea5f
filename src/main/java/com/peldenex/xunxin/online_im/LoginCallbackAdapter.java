/*
 * Receives the SDK login result. On success it stores the credentials in the application object,
 * loads all conversations and tells the manager's LoginCallback. On error it logs the message and
 * forwards it.
 */
package com.peldenex.xunxin.online_im;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.peldenex.xunxin.UILApplication;

class LoginCallbackAdapter implements EMCallBack {
    final ImLoginManager owner;

    LoginCallbackAdapter(ImLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        UILApplication.getInstance().setHXId(ImLoginManager.username);
        UILApplication.getInstance().setPassword(ImLoginManager.password);

        try {
            EMChatManager.getInstance().loadAllConversations();
        } catch (Exception e) {
            e.printStackTrace();
            // If loading the conversations fails, the success callback is skipped and the caller
            // gets neither success nor error.
            return;
        }

        if (owner.loginCallback != null) {
            owner.loginCallback.onLoginSuccess();
        }
    }

    @Override
    public void onProgress(int progress, String status) {}

    @Override
    public void onError(int code, String e) {
        Log.e("lyr", "error:" + e);
        if (owner.loginCallback != null) {
            owner.loginCallback.onLoginError(e);
        }
    }
}
