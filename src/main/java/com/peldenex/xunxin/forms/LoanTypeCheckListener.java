/*
 * Sets the financing request's unit from FinancingForm's help yes/no radio group: yes stores
 * AppConfig.typeOne, no stores AppConfig.zeroText, and any other id leaves the value unchanged.
 */
package com.peldenex.xunxin.forms;

import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class LoanTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	


  final FinancingForm form;

	

  LoanTypeCheckListener(FinancingForm form) {

    this.form = form;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {

    if (checkedId == this.form.yesHelpRadio.getId()) {
      this.form.financingRequest.unit = AppConfig.typeOne;
    } else if (checkedId == this.form.noHelpRadio.getId()) {
      this.form.financingRequest.unit = AppConfig.zeroText;
    }

  }

}
