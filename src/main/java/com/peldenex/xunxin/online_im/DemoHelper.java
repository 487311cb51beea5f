/*
 * Specializes the SDK helper base class for this app. It supplies the model, a DemoModel built on
 * the application context, along with the notification text and click listeners and a contact map
 * cached in memory. getContactList fills that cache from the model on demand, and logout wraps the
 * caller's callback so the cache is cleared and the model's database closed on success.
 */
package com.peldenex.xunxin.online_im;

import android.content.IntentFilter;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.OnNotificationClickListener;
import com.easemob.helpdeskdemo.domain.User;

import java.util.Map;

public class DemoHelper extends HXSDKHelper {

    private Map<String, User> contactList;

    @Override
    public HXSDKModel getModel() {
        return getDemoModel();
    }

    @Override
    protected void initHXOptions() {
        super.initHXOptions();
    }

    @Override
    protected OnMessageNotifyListener getMessageNotifyListener() {
        return new MessageNotifyListener(this);
    }

    @Override
    protected OnNotificationClickListener getNotificationClickListener() {
        return new NotificationClickHandler(this);
    }

    @SuppressWarnings("unused")
    @Override
    protected void initListener() {
        super.initListener();

        IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance().getIncomingVoiceCallBroadcastAction());
	}

    @Override
    protected HXSDKModel createModel() {
        return new DemoModel(appContext);
    }
    public DemoModel getDemoModel() {
        // Casts the model the base class holds; createModel is what makes it a DemoModel, so the
        // cast relies on that override.
        return (DemoModel) hxModel;
    }

    public Map<String, User> getContactList() {
        // The map is fetched only when a user id is set and nothing is cached yet. With no id, the
        // cached value is returned, which may be null. After setContactList(null), as done at
        // logout, the next call reloads it.
        if (getHXId() != null && contactList == null) {
			contactList = ((DemoModel) getModel()).getContactList();
        }

        return contactList;
    }

    public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
    }

	@Override
	public void logout(final EMCallBack callBack) {
        // LogoutCallback clears the contact cache and closes the model's database before it passes
        // success on to callBack.
        super.logout(new LogoutCallback(this, callBack));
    }


}
