/*
 * Sends the application when submit is clicked: a checked yes button maps to AppConfig.typeOne,
 * any other case to AppConfig.zeroText, and that value goes with the form's loan type and callback
 * to submitWishRequest.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;

class ApplySubmitClickListener implements View.OnClickListener
{

    final ApplyForm form;

    @Override
    public void onClick(View view)
    {
        GuardedApiClient guardedapiclient = new GuardedApiClient(form.activity);
        String s;
        if(form.yesFreeMoneyButton.isChecked())
            s = AppConfig.typeOne;
        else
            s = AppConfig.zeroText;
        guardedapiclient.submitWishRequest(form.loanType, s, form.callback);
    }

    ApplySubmitClickListener(ApplyForm applyform)
    {
        super();
        form = applyform;
    }
}
