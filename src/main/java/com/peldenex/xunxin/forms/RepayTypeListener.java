/*
 * Applies a repayment choice reported as a code to the form reached through RepayTypeClick. Code 0
 * sets index 0, modifiedAt "1" and the first label, and code 1 sets index 1, modifiedAt "2" and
 * the second label. Other codes, and the message and text callbacks, change nothing.
 */
package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

class RepayTypeListener implements Callbacks.TextCallback {
    final RepayTypeClick form;

    RepayTypeListener(RepayTypeClick click) {
        this.form = click;
    }

    @Override
    public void onCode(int code) {
        if (code == 0) {
            this.form.form.repayTypeEdit.setText("");
            this.form.form.repayTypeIndex = 0;
            this.form.form.financingRequest.modifiedAt = "1";
            this.form.form.repayTypeEdit.setText(R.string.repayTyp1);
        } else if (code == 1) {
            this.form.form.repayTypeIndex = 1;
            this.form.form.financingRequest.modifiedAt = "2";
            this.form.form.repayTypeEdit.setText(R.string.repayTyp2);
        }
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onText(String text) {
    }
}
