/*
 * Recalculates CalculateDialog's income on each change to the amount field, pairing the new amount
 * text with the current rate and day text. A cleared field counts as zero. A partial value such as
 * "-" shows errorValue104 at that keystroke.
 */
package com.peldenex.xunxin.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额监听
 */
class MoneyTextWatcher implements TextWatcher {
    final CalculateDialog owner;

    MoneyTextWatcher(CalculateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String moneyString = text.toString();

        //做一次公用的界面
        owner.calculateIncome(moneyString,owner.rateInput.getText().toString(),owner.dayInput.getText().toString());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
