/*
 * Shows the loan record list. onCreate builds an InvestmentRecordAdapter over records,
 * onCreateView binds it to a JazzyListView, and onModel replaces the contents of records with a
 * CompositeInfo's items and notifies the adapter. The adapter and the view share that one list,
 * which is cleared and refilled in place, so the adapter is only assigned once, in onCreate.
 */
package com.peldenex.xunxin.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.InvestmentRecordAdapter;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ModelCallback;
import com.peldenex.xunxin.model.CompositeInfo;
import com.peldenex.xunxin.model.UserProfile;
import com.peldenex.xunxin.tabfm.AnalyticsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款记录列表界面
 */
public class LoanRecordFragment extends AnalyticsFragment implements ModelCallback {

    private TextView timeView = null;
    private InvestmentRecordAdapter adapter = null;
    /**
     * Mutated by onModel rather than reassigned, so the adapter built over it keeps seeing the
     * current rows.
     */
    private List<UserProfile> records = new ArrayList<UserProfile>();
    private JazzyListView listView = null;
    private View rootView;
    
    public static LoanRecordFragment newInstance() {
        return new LoanRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setFragmentName("InvestmentLoanRecordInfoFm");
        super.onCreate(savedInstanceState);        
        // Built in onCreate, before onCreateView binds it, so the adapter already exists whenever
        // the list view does.
        adapter = new InvestmentRecordAdapter(getActivity(), records);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_investment_loan_record_fm, container, false);
        listView = (JazzyListView) rootView.findViewById(R.id.investment_record_listview);
        listView.setAdapter(adapter);
        listView.b(AppConfig.maxCount);
        
        timeView = (TextView)rootView.findViewById(R.id.investment_record_time);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onModel(CompositeInfo info) {
        // A null info or null items leaves the current rows in place rather than clearing them.
        if(info != null && info.items != null) {
            records.clear();
            records.addAll(info.items);
            
            // If onModel runs before onCreateView, records is still updated, and the adapter bound
            // later in onCreateView shows those rows.
            if(adapter != null && listView != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
