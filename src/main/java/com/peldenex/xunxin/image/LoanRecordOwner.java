package com.peldenex.xunxin.image;

import android.widget.ListView;

import com.peldenex.xunxin.adapter.FinancingHistoryAdapter;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.tabfm.AnalyticsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Page that lists financing records through LoanRecordCallback.
 */
public class LoanRecordOwner extends AnalyticsFragment {
    /**
     * Starts empty, not null.
     */
    List<AccountInfo> records = new ArrayList<AccountInfo>();
    FinancingHistoryAdapter adapter;
    ListView listView;
}
