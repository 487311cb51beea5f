/*
 * Builds a PickerPopup of the six education labels on each click and preselects owner.submitCount.
 * The pick goes to a new EducationPickerCallback, which updates the same page.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.wheelpicker.PickerPopup;

class EducationPickerClickListener implements View.OnClickListener {

    final UserInfoPage owner;

    EducationPickerClickListener(UserInfoPage userInfoPage) {

        this.owner=userInfoPage;
    }

    @Override
    public void onClick(View view) {

        PickerPopup tp = new PickerPopup(owner.activity);
        tp.setResultListener(new EducationPickerCallback(this));

        // The order must match the if-chain in EducationPickerCallback, which turns the returned
        // index back into these labels and the "0" to "5" codes.
        String[] items = new String[]{owner.activity.getString(R.string.educationValue1),
                owner.activity.getString(R.string.educationValue2),
                owner.activity.getString(R.string.educationValue3),
                owner.activity.getString(R.string.educationValue4),
                owner.activity.getString(R.string.educationValue5),
                owner.activity.getString(R.string.educationValue6)
        };

        // owner.submitCount is the last index that callback stored, so the previous choice comes
        // up selected.
        tp.showTextArrayPicker(owner.submitCount, items, owner.activity.getString(R.string.textInfo49));
    }
}
