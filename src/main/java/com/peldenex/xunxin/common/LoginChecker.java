package com.peldenex.xunxin.common;

public class LoginChecker {
    /**
     * Logged in means both the contact name and phone are non-null and non-empty.
     */
    public static boolean isUserLoggedIn() {
        if (AppConfig.currentUser != null
                && AppConfig.currentUser.contactName != null
                && AppConfig.currentUser.contactPhone != null
                && !AppConfig.currentUser.contactName.equals("")
                && !AppConfig.currentUser.contactPhone.equals("")) {
            return true;
        }
        return false;
    }
}
