package com.peldenex.xunxin.tabfm;

import android.view.View;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewAgentActivity;
import com.peldenex.xunxin.activity.NewFinacingHistorySlideExpandableActivity;
import com.peldenex.xunxin.activity.NewInvestmentHistorySlideExpandableActivity;
import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.activity.NewMyHistoryActivity;
import com.peldenex.xunxin.activity.NewMyIntroducerDatailActivity;
import com.peldenex.xunxin.activity.NewMyWithDrawHistoryActivity;
import com.peldenex.xunxin.activity.NewRechargeActivity;
import com.peldenex.xunxin.activity.NewRechargeHistoryActivity;
import com.peldenex.xunxin.activity.NewUserAccountInfoActivity;
import com.peldenex.xunxin.activity.NewWithdrawActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

/**
 * Opens the tapped entry of the my-account tab; ActivityLauncher checks the network and sends a
 * logged-out user to login first.
 */
class MyXunxinClickListener implements View.OnClickListener {
    private final MyXunxinFragment fragment;

    MyXunxinClickListener(MyXunxinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Class<?> page;
        // Entries take their title from the tapped view's own text. Login is the exception and
        // returns early.
        switch (v.getId()) {
            // The login button's title comes from the string setupValue9, not from its own text.
            case R.id.my_login:
                ActivityLauncher.startPage(fragment.getActivity(), NewLoginActivity.class,
                        fragment.getString(R.string.setupValue9), false, false);
                return;
            case R.id.my_account_info:
                page = NewUserAccountInfoActivity.class;
                break;
            case R.id.my_recharge:
                page = NewRechargeActivity.class;
                break;
            case R.id.my_withdraw:
                page = NewWithdrawActivity.class;
                break;
            case R.id.my_withdraw_history:
                page = NewMyWithDrawHistoryActivity.class;
                break;
            case R.id.my_fund_records:
                page = NewRechargeHistoryActivity.class;
                break;
            case R.id.my_history:
                page = NewMyHistoryActivity.class;
                break;
            case R.id.my_introducer:
                page = NewMyIntroducerDatailActivity.class;
                break;
            case R.id.my_financings:
                page = NewFinacingHistorySlideExpandableActivity.class;
                break;
            case R.id.my_investments:
                page = NewInvestmentHistorySlideExpandableActivity.class;
                break;
            case R.id.my_agent:
                page = NewAgentActivity.class;
                break;
            // An id not listed here does nothing, so a view given this listener but missing from
            // the switch is silently ignored.
            default:
                return;
        }
        // Every listed view must be a TextView (a Button is one), or the cast throws
        // ClassCastException. The same two false flags go to every entry.
        ActivityLauncher.startPage(fragment.getActivity(), page, ((TextView) v).getText().toString(), false, false);
    }
}
