/*
 * Opens a PickerPopup of the six career strings on each click and preselects owner.attemptCount.
 * The result goes to a new CareerPickerCallback, which writes it back into the same page.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.wheelpicker.PickerPopup;

class CareerPickerClickListener implements View.OnClickListener {


    final UserInfoPage owner;

    CareerPickerClickListener(UserInfoPage userInfoPage) {

        this.owner=userInfoPage;
    }

    @Override
    public void onClick(View view) {

        PickerPopup tp = new PickerPopup(owner.activity);
        tp.setResultListener(new CareerPickerCallback(this));

        // This order must match the if-chain in CareerPickerCallback, which maps the returned
        // index back to these resources.
        String[] items = new String[]{owner.activity.getString(R.string.careerValue1),
                owner.activity.getString(R.string.careerValue2),
                owner.activity.getString(R.string.careerValue3),
                owner.activity.getString(R.string.careerValue4),
                owner.activity.getString(R.string.careerValue5),
                owner.activity.getString(R.string.careerValue6)
        };

        // owner.attemptCount holds the index from the last callback, so reopening starts on the
        // previous choice.
        tp.showTextArrayPicker(owner.attemptCount, items, owner.activity.getString(R.string.textInfo50));
    }
}
