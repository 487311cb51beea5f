/*
 * ensureLoggedIn runs this on a new thread; it hands a LoginSuccessRunnable to the activity's UI
 * thread.
 */
package com.peldenex.xunxin.online_im;

class LoginHolder implements Runnable {
    final ImLoginManager manager;

    LoginHolder(ImLoginManager manager) {
        this.manager = manager;
    }

    // 已登录时在主线程通知登录成功
    @Override
    public void run() {
        manager.activity.runOnUiThread(new LoginSuccessRunnable(this));
    }
}
