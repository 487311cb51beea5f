/*
 * Hosts the login form under a title bar and clears its gesture password in two cases. The first
 * is when the "bundle" extra carries verify "forgetGesture", which also overwrites the stored
 * gesture password with an empty string. The second is when there is no bundle and
 * PrefsStore.getAppRunState returns true, which clears the form only. onResume repeats the clear
 * for the forget case and turns off gesture verification for this screen. A RESULT_OK result for
 * request code 4369 closes the screen.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.os.Bundle;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.forms.LoginForm;
import com.peldenex.xunxin.prefs.PrefsStore;

/**
*
* 带标题的登录界面</br>
*/
public class NewLoginActivity extends NewBaseTitleScrollActivity {

    /** 手势密码界面 */
    private LoginForm loginGesture;
    int loginFlag = 0;
    String verifyType = null;
    private Bundle bundle = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateBodyWithTitle(R.layout.new_login_layout, this.getString(R.string.login));

        // Built before the extras are read, because both branches below call clearPassword on it.
        loginGesture = new LoginForm(this,false, new LoginFormCallback(this));

        bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            verifyType = bundle.getString("verify", null);
            // 若是忘记手势密码，立马清空手势密码
            if (verifyType!=null&&verifyType.equals("forgetGesture")) {
                loginGesture.clearPassword();
                PrefsStore.saveGesturePassword("", this);
            }
        } else if (PrefsStore.getAppRunState(this)) {
            if (loginGesture != null) {
                loginGesture.clearPassword();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Placed before super.onResume, so the gesture flag is already off when the base class's
        // onResume runs.
        if (verifyType!=null&&verifyType.equals("forgetGesture")) {
            loginGesture.clearPassword();
            this.setGestureVerifyRequired(false);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 4369) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
