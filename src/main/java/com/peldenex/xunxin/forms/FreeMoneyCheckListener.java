/*
 * Handles the free-money yes/no group: choosing no empties the amount input, and choosing yes
 * changes nothing.
 */
package com.peldenex.xunxin.forms;

import android.widget.RadioGroup;

class FreeMoneyCheckListener implements RadioGroup.OnCheckedChangeListener {
  
  final ApplyForm form;

  
  FreeMoneyCheckListener(ApplyForm form) {
    
    this.form = form;
  }

  
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    
    if (checkedId == this.form.yesFreeMoneyButton.getId())
      return;
    // Any other id, such as -1 when the group is cleared, is ignored.
    if (checkedId == this.form.noFreeMoneyButton.getId())
      this.form.freeMoneyAmountInput.setText("");
  }
}
