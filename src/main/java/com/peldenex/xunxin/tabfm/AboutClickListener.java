/*
 * Click handler for the setup screen's about row that opens the about page through
 * ActivityLauncher.startPage, titled with the setupValue0 string and launched with flags false and
 * true.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewAboutXunXinActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class AboutClickListener implements View.OnClickListener {
    private final SetupFragment fragment;

    AboutClickListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(fragment.getActivity(), NewAboutXunXinActivity.class, fragment.getString(R.string.setupValue0), false, true);
    }
}
