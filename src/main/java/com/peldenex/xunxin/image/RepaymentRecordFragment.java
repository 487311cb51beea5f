package com.peldenex.xunxin.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.tabfm.AnalyticsFragment;

/**
 * Second page of the records screen: the user's withdrawal records.
 */
public class RepaymentRecordFragment extends AnalyticsFragment {
    JazzyListView listView;

    public static RepaymentRecordFragment newInstance() {
        return new RepaymentRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Named before super.onCreate runs, so the base fragment has the name from its start.
        setFragmentName("MyHistoryRepaymentRecordFm");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both record pages share the withdraw-history layout.
        View view = inflater.inflate(R.layout.new_my_withdraw_history, container, false);
        listView = (JazzyListView) view.findViewById(R.id.listview);
        listView.b(AppConfig.maxCount);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Withdrawals come from the v1 base URL, the fund records of the first page from v2.
        new GuardedApiClient(getActivity()).fetchStatusList(
                AppConfig.apiV1BaseUrl + AppConfig.withdrawHistoryApi, new LoanAdapterCallback(this));
    }
}
