package com.peldenex.xunxin.activity;

import android.app.Activity;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.model.UserInfo;

import java.util.concurrent.atomic.AtomicInteger;

/** Test support: a fresh user registered and logged in through the app's api client (SMS code from the stand-in). */
public final class FreshUser {

    /**
     * Makes two users created within the same microsecond still get different numbers.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    public final String phone;
    public final String name;

    private FreshUser(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    /** Registers, optionally completes the profile (data_state 1), and logs in (AppConfig.currentUser, balance, isOnline). */
    public static FreshUser register(Activity activity, boolean completeProfile) {
        // 8-digit tail taken from microseconds plus 7919 per call, mod 10^8. E.g. 123456789012 +
        // 7919 = 123456796931, which gives phone 13956796931.
        String tail = String.format("%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet() * 7919L) % 100000000L);
        FreshUser user = new FreshUser("139" + tail, "t5u" + tail);
        HostSupport.server();
        GuardedApiClient api = new GuardedApiClient(activity);
        // The order matters: the code is requested, then read back and checked, and only then is
        // the account registered.
        call("sms code", cb -> api.requestValidCode(AppConfig.apiV1BaseUrl + AppConfig.phoneCodeApi, user.phone, cb));
        String code = HostSupport.server().smsCode(user.phone);
        call("code check", cb -> api.assertPhoneCode(AppConfig.apiV1BaseUrl + "assert_phone_valid_code", user.phone, code, cb));
        call("register", cb -> api.registerAccount(AppConfig.apiV1BaseUrl + "register", user.name, "张三", "110101199003070011",
                "pw123456", user.phone, "", cb));
        call("login", cb -> api.registerUser(user.name, "pw123456", cb));
        if (completeProfile) {
            UserInfo info = new UserInfo();
            info.realName = "张三";
            info.identityCardNum = "110101199003070011";
            info.tel1 = user.phone;
            call("profile", cb -> api.uploadUserProfile(AppConfig.apiV1BaseUrl + "complete_user_info", info, cb));
            // Logs in again so the session carries the completed profile.
            call("login", cb -> api.registerUser(user.name, "pw123456", cb));
        }
        return user;
    }

    public static void logout() {
        AppConfig.isOnline = false;
        AppConfig.currentUser = new ContactDetails();
        AppConfig.balance = "0";
    }

    /**
     * Blocks until onData or onFailure. onSuccess alone never ends the wait, and null data is
     * stored as "" so that it still counts.
     */
    private static void call(String what, java.util.function.Consumer<Callbacks.ResultCallback> request) {
        Object[] result = new Object[1];
        request.accept(new Callbacks.ResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                result[0] = new AssertionError(what + " failed: " + code + " " + msg);
            }

            @Override
            public void onData(Object object) {
                result[0] = object == null ? "" : object;
            }
        });
        HostSupport.waitFor(what, () -> result[0] != null);
        // A failure is rethrown here, on the test thread, with the step name and the server's
        // code.
        if (result[0] instanceof AssertionError) throw (AssertionError) result[0];
    }
}
