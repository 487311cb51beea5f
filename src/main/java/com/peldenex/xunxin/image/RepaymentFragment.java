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
 * First page of the records screen: the user's fund records (my_invests).
 */
public class RepaymentFragment extends AnalyticsFragment {
    JazzyListView listView;

    public static RepaymentFragment newInstance() {
        return new RepaymentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Named before super.onCreate runs, so the base fragment has the name from its start.
        setFragmentName("MyHistoryRepaymentFm");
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
        // Fetched here, where getActivity() is set; the client is built on it.
        new GuardedApiClient(getActivity()).fetchPersonalData(
                AppConfig.apiV2BaseUrl + AppConfig.myInvestsApi, new LoanListCallback(this));
    }
}
