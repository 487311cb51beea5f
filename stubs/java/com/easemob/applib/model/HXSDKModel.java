// Stand-in for the Easemob chat demo's applib model (demo source, in no artifact): the settings the helper keeps,
// here the chat user id and password, in the app's SharedPreferences.
package com.easemob.applib.model;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class HXSDKModel {
    protected final Context context;
    private final SharedPreferences preferences;

    public HXSDKModel(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("hxsdk_model", Context.MODE_PRIVATE);
    }

    public boolean saveHXId(String hxId) {
        return preferences.edit().putString("username", hxId).commit();
    }

    public String getHXId() {
        return preferences.getString("username", null);
    }

    public boolean savePassword(String password) {
        return preferences.edit().putString("pwd", password).commit();
    }

    public String getPwd() {
        return preferences.getString("pwd", null);
    }
}
