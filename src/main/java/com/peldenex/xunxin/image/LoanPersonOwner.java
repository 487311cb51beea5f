package com.peldenex.xunxin.image;

import android.widget.ListView;

import com.peldenex.xunxin.tabfm.AnalyticsFragment;

/**
 * Page that lists investment records through LoanPersonCallback.
 */
public class LoanPersonOwner extends AnalyticsFragment {
    /**
     * The list the investment records are shown in.
     */
    ListView listView;
}
