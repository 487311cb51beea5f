package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

class RepayTypeListener implements Callbacks.TextCallback {
    final RepayTypeClick form;

    RepayTypeListener(RepayTypeClick paramRepayTypeClick) {
        this.form = paramRepayTypeClick;
    }

    @Override
    public void onCode(int paramInt) {
        if (paramInt == 0) {
            this.form.form.repayTypeEdit.setText("");
            this.form.form.repayTypeIndex = 0;
            this.form.form.financingRequest.modifiedAt = "1";
            this.form.form.repayTypeEdit.setText(R.string.repayTyp1);
        } else if (paramInt == 1) {
            this.form.form.repayTypeIndex = 1;
            this.form.form.financingRequest.modifiedAt = "2";
            this.form.form.repayTypeEdit.setText(R.string.repayTyp2);
        }
    }

    @Override
    public void onMessage(String paramString) {
    }

    @Override
    public void onText(String paramString) {
    }
}
