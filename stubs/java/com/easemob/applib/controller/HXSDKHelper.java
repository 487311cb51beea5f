// Stand-in for the Easemob chat demo's applib helper (demo source, in no artifact): onInit starts the chat SDK once
// with the app's model, notification listeners and listeners; it keeps the chat user id and password in the model
// and logs out through the SDK.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.OnNotificationClickListener;

public abstract class HXSDKHelper {
    /** Read by the app's notify listener, which is not a subclass. */
    public Context appContext;
    protected HXSDKModel hxModel;
    private String hxId;
    private String password;

    /** Starts the SDK once per application context. */
    public synchronized boolean onInit(Context context) {
        // A call with a different context starts the SDK again and drops the cached id and
        // password; the demo helper returns early after its first start, whatever the context.
        if (context == appContext) {
            return true;
        }
        appContext = context;
        hxId = null;
        password = null;
        hxModel = createModel();
        EMChat.getInstance().init(context);
        initHXOptions();
        initListener();
        return true;
    }

    public HXSDKModel getModel() {
        return hxModel;
    }

    protected abstract HXSDKModel createModel();

    protected void initHXOptions() {
        EMChatManager.getInstance().setMessageNotifyListener(getMessageNotifyListener());
        EMChatManager.getInstance().setNotificationClickListener(getNotificationClickListener());
    }

    protected OnMessageNotifyListener getMessageNotifyListener() {
        return null;
    }

    protected OnNotificationClickListener getNotificationClickListener() {
        return null;
    }

    protected void initListener() {
    }

    public void logout(EMCallBack callback) {
        setPassword(null);
        EMChatManager.getInstance().logout(callback);
    }

    public String getHXId() {
        if (hxId == null && hxModel != null) {
            hxId = hxModel.getHXId();
        }
        return hxId;
    }

    public void setHXId(String hxId) {
        if (hxId != null && hxModel != null && hxModel.saveHXId(hxId)) {
            this.hxId = hxId;
        }
    }

    public String getPassword() {
        if (password == null && hxModel != null) {
            password = hxModel.getPwd();
        }
        return password;
    }

    public void setPassword(String password) {
        if (hxModel != null && hxModel.savePassword(password)) {
            this.password = password;
        }
    }
}
