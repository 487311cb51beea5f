/*
 * Sets up an anonymous customer-service chat login. It derives a user name from the device model
 * and serial number, stores the customer-service id and app key in shared preferences, and sets
 * the app key on the SDK config. While the "flag" preference is true, it creates the account on
 * the server in an AsyncTask and then calls ensureLoggedIn. ensureLoggedIn either reports success
 * at once when the SDK is already logged in or logs in with the static credentials through
 * LoginCallbackAdapter. Results reach the caller through the LoginCallback set beforehand.
 */
package com.peldenex.xunxin.online_im;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatConfig;
import com.easemob.chat.EMChatManager;
import com.peldenex.xunxin.common.DeviceUtils;
import com.peldenex.xunxin.util.AppLog;

/**
 * 环信在线咨询登录
 *
 */
public class ImLoginManager {
    public final static int loginRequestCode = 1;
    /**
     * Static, so all instances share it. It stays null until createAccountAndLogin runs, and
     * ensureLoggedIn treats null as an error when already logged in.
     */
    private static SharedPreferences prefs;
    /**
     * 环信保存的config
     */
    static String username;
    /**
     * Both credentials are static and set on each createAccountAndLogin call; LoginCallbackAdapter
     * reads them after a successful login.
     */
    static String password;
    LoginCallback loginCallback;
    private String pendingUsername = null;
    private String pendingPassword = null;
    private String appKey = "YOUR_ORG#YOUR_APP";
    private String customerKey = "YOUR_CUSTOMER_SERVICE_ID";
    Activity activity;

    public ImLoginManager(Activity a) {
        activity = a;
    }

    public void setLoginCallback(LoginCallback cb) {
        loginCallback = cb;
    }

    public void createAccountAndLogin() {

        try {
            // For model "M 1" and serial "AB 12" this gives "M1_AB12", because every space is
            // removed. If either call throws, the name falls back to "User".
            pendingUsername = (DeviceUtils.getDeviceModel() + "_" + DeviceUtils.getSerialNumber()).replace(" ", "");

            pendingPassword = "YOUR_IM_PASSWORD";
        } catch (Exception e) {
            pendingUsername = "User";
        }

        // Runs before the account task starts, so the app key is already on the SDK config when
        // the server call is made.
        saveCustomerConfig();
        AppLog.logError("name=====>>>>>:" + pendingUsername);
        // Mode 0 equals Context.MODE_PRIVATE.
        prefs = activity.getSharedPreferences("shared", 0);
        SharedPreferences.Editor editor = prefs.edit();
        username = pendingUsername;
        password = pendingPassword;


        // "flag" defaults to true, so account creation and login run on each call until the
        // account has been created. Later calls only refresh the static credentials.
        if (prefs.getBoolean("flag", true)) {
            // The flag is cleared only once the account is created on the server.
            editor.putString("name", username);
            editor.putString("pwd", password);
            editor.commit();

            // Runs the server call on a background thread. onPostExecute then calls ensureLoggedIn
            // on the UI thread, whether or not creation succeeded.
            new AccountCreateTask().execute(username, password);
        }
    }

    private void saveCustomerConfig() {
        // The customer-service id saved here is what NotificationHelper's NewMessageReceiver
        // compares incoming messages against.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("customernumber", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("customerkey", customerKey);
        editor.commit();

        SharedPreferences preferences = activity.getSharedPreferences("customerappkey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences.edit();
        editor1.putString("customerappkey", appKey);
        editor1.commit();
        EMChatConfig.getInstance().setAppKey(appKey);
    }

    public void ensureLoggedIn() {
        // When already logged in, no new login is made and success is posted through LoginHolder.
        // Otherwise the else branch logs in with the static username and password, and
        // LoginCallbackAdapter reports the result.
        if (EMChat.getInstance().isLoggedIn()) {

            // prefs is set only by createAccountAndLogin, so null means that method has not run;
            // this is reported as an error with the text "null".
            if (prefs == null) {
                if (loginCallback != null) {
                    loginCallback.onLoginError("null");
                }
            } else {
                // The new thread does nothing but post the success callback back onto the
                // activity's UI thread.
                new Thread(new LoginHolder(this)).start();
            }

            return;
        } else
            EMChatManager.getInstance().login(username, password, new LoginCallbackAdapter(this));

    }


    public interface LoginCallback {
        void onLoginSuccess();

        void onLoginError(String error);
    }

    private class AccountCreateTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return createAccount(params);
        }

        @Override
        protected void onPostExecute(String result) {
            onAccountCreated(result);
        }

        protected String createAccount(String... params) {
            String username = params[0];
            String password = params[1];
            try {
                // A failure is only printed and the flag stays true, so the next
                // createAccountAndLogin call tries creation again.
                EMChatManager.getInstance().createAccountOnServer(username, password);
                prefs.edit().putBoolean("flag", false).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returns the name whether creation worked or not, so a login attempt always follows.
            return username;
        }


        protected void onAccountCreated(String result) {
            super.onPostExecute(result);

            ensureLoggedIn();
        }


    }


}
