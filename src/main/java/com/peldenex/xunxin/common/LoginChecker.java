/*
 * Reports a user as logged in only when AppConfig.currentUser exists and its userId and userToken
 * are both non-null and non-empty.
 */
package com.peldenex.xunxin.common;

public class LoginChecker {
    public static boolean isUserLoggedIn() {
        if (AppConfig.currentUser != null
                && AppConfig.currentUser.userId != null
                && AppConfig.currentUser.userToken != null
                && !AppConfig.currentUser.userId.equals("")
                && !AppConfig.currentUser.userToken.equals("")) {
            return true;
        }
        return false;
    }
}
