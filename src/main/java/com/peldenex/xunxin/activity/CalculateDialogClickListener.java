/*
 * Confirm button of CalculateDialog. It notifies the dialog's callback, if there is one, with a
 * null message, hides the soft keyboard, then dismisses the dialog.
 */
package com.peldenex.xunxin.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 请求计算界面点击监听
 */
class CalculateDialogClickListener implements View.OnClickListener {
    final CalculateDialog owner;

    CalculateDialogClickListener(CalculateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            //做我们的操作
            owner.callback.back(null);
        }

        // The keyboard is closed when some view has focus; the dialog is dismissed either way.
        if (owner.getCurrentFocus() != null) {
            // The focused view is read while the dialog is still showing, because
            // hideSoftInputFromWindow needs that view's window token.
            InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        owner.dismiss();
    }
}
