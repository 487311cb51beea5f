package com.peldenex.xunxin.forms;

import android.widget.RadioGroup;

class FreeMoneyCheckListener implements RadioGroup.OnCheckedChangeListener {
  
  final ApplyForm form;

  
  FreeMoneyCheckListener(ApplyForm paramApplyForm) {
    
    this.form = paramApplyForm;
  }

  
  @Override
  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
    
    if (paramInt == this.form.yesFreeMoneyButton.getId())
      return;
    if (paramInt == this.form.noFreeMoneyButton.getId())
      this.form.freeMoneyAmountInput.setText("");
  }
}
