/*
 * Application subclass that, in onCreate, stores itself and its context in static fields and
 * initializes the shared DemoHelper. Its other methods pass the user id, password, contact list
 * and logout straight through to that helper.
 */
package com.peldenex.xunxin.online_im;

import android.app.Application;
import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.helpdeskdemo.domain.User;

import java.util.Map;

public class HXApplication extends Application {

    public static String currentUsername = "";

    public static Context appContext;

    public final String usernameKey = "username";
    /**
     * Built when the class loads, ahead of onCreate; onInit with the app context runs only in
     * onCreate.
     */
    public static DemoHelper demoHelper = new DemoHelper();

    // 应用Application
    private static HXApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;

        demoHelper.onInit(appContext);
    }

    /**
     * Returns null until the system has called onCreate.
     */
    public static HXApplication getInstance() {
        return instance;

    }

    /**
     * 获取内存中好友user list
     */
    public Map<String, User> getContactList() {
        return demoHelper.getContactList();
    }

    /**
     * 设置好友user list到内存中
     */
    public void setContactList(Map<String, User> contactList) {
        demoHelper.setContactList(contactList);
    }

    public String getHXId() {
        return demoHelper.getHXId();
    }

    public String getPassword() {
        return demoHelper.getPassword();
    }

    public void setHXId(String hxId) {
        demoHelper.setHXId(hxId);
    }

    public void setPassword(String pwd) {
        demoHelper.setPassword(pwd);
    }

    /**
     * 退出登录,清空数据
     */
    public void logout(final EMCallBack emCallBack) {
        demoHelper.logout(emCallBack);
    }

}
