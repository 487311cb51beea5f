package com.peldenex.xunxin.online_im;

import android.content.Context;

import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;
import com.easemob.helpdeskdemo.domain.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat model of the app: the helper's stored id and password, and the contacts, which are the users
 * the logged-in account has conversations with. closeDB drops the loaded contacts.
 */
public class DemoModel extends HXSDKModel {

    private Map<String, User> contacts;

    public DemoModel(Context context) {
        super(context);
    }

    public Map<String, User> getContactList() {
        // Built once from the SDK's conversations on the first call. Later calls return the same
        // map, so a conversation started afterwards is missing until closeDB resets it.
        if (contacts == null) {
            contacts = new HashMap<String, User>();
            for (String username : EMChatManager.getInstance().getAllConversations().keySet()) {
                contacts.put(username, new User(username));
            }
        }
        return contacts;
    }

    public void closeDB() {
        contacts = null;
    }
}
