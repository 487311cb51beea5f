package com.peldenex.xunxin.forms;

import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class LoanTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	


  final FinancingForm form;

	

  LoanTypeCheckListener(FinancingForm paramFinancingForm) {

    this.form = paramFinancingForm;
  }

  @Override
  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {

    if (paramInt == this.form.yesHelpRadio.getId()) {
      this.form.financingRequest.unit = AppConfig.typeOne;
    } else if (paramInt == this.form.noHelpRadio.getId()) {
      this.form.financingRequest.unit = AppConfig.zeroText;
    }

  }

}
