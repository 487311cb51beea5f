/*
 * Click handler on the scroll base's left title that opens the credit-level introduction page
 * through ActivityLauncher.startPage, titled with the star string and launched with flags true and
 * true.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewCreditLevelIntroduceActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class CreditLevelListener implements View.OnClickListener {
    private final BaseScrollFragment fragment;

    CreditLevelListener(BaseScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(fragment.getActivity(),
                NewCreditLevelIntroduceActivity.class, fragment.getString(R.string.star), true, true);
    }
}
