/*
 * Runs on the UI thread and calls onLoginSuccess. The callback is read at run time, so a null one
 * is skipped.
 */
package com.peldenex.xunxin.online_im;

class LoginSuccessRunnable implements Runnable {
    final LoginHolder owner;

    LoginSuccessRunnable(LoginHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.manager.loginCallback != null) {
            owner.manager.loginCallback.onLoginSuccess();
        }
    }

}
