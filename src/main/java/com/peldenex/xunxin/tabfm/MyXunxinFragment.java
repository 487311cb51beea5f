package com.peldenex.xunxin.tabfm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.common.ViewStyler;

/**
 * My-account tab: the user's name, credit level and balance, and the entries to the account
 * screens. Logged out, it offers login.
 */
public class MyXunxinFragment extends BaseScrollFragment {
    /**
     * Set to baseLayout in onCreate, right after loadLayoutWithTitle. onActivityCreated looks up
     * all views from it.
     */
    private View rootView = null;
    TextView userNameText;
    TextView creditLevelText;
    TextView balanceText;
    Button loginButton;

    /** The entries; each opens its screen with its own text as the title. */
    private static final int[] ENTRY_IDS = {R.id.my_account_info, R.id.my_recharge, R.id.my_withdraw,
            R.id.my_withdraw_history, R.id.my_fund_records, R.id.my_history, R.id.my_introducer,
            R.id.my_financings, R.id.my_investments, R.id.my_agent};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setFragmentName("TabFmMyXunxin");
        setGestureEnabled(true);
        super.onCreate(savedInstanceState);
        loadLayoutWithTitle(R.layout.new_my_xunxin, getString(R.string.myxunxin));
        rootView = baseLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userNameText = (TextView) rootView.findViewById(R.id.my_user_name);
        creditLevelText = (TextView) rootView.findViewById(R.id.my_credit_level);
        balanceText = (TextView) rootView.findViewById(R.id.my_balance);
        loginButton = (Button) rootView.findViewById(R.id.my_login);
        MyXunxinClickListener listener = new MyXunxinClickListener(this);
        loginButton.setOnClickListener(listener);
        // Every id here must also appear in MyXunxinClickListener's switch and be a TextView.
        // Otherwise the tap does nothing or throws.
        for (int id : ENTRY_IDS) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so logging in or out on another screen shows when this tab
        // returns.
        if (AppConfig.isOnline) {
            loginButton.setVisibility(View.GONE);
            userNameText.setText(AppConfig.currentUser.userName);
            creditLevelText.setText(AppConfig.currentUser.creditLevel);
            ViewStyler.setLeftDrawable(getActivity(), creditLevelText,
                    ResourceMapper.creditIconId(AppConfig.currentUser.creditLevel));
            // The balance arrives later through MyBalanceCallback. Until then, balanceText keeps
            // whatever value it showed before.
            new GuardedApiClient(getActivity()).postAuthenticated(
                    AppConfig.apiV1BaseUrl + AppConfig.myOnlineAccountMoneyApi, new MyBalanceCallback(this));
        } else {
            loginButton.setVisibility(View.VISIBLE);
            userNameText.setText(getString(R.string.setupValue19));
            creditLevelText.setText("");
            // Removes the credit icon set while online, so the logged-out view shows no stale
            // icon.
            creditLevelText.setCompoundDrawables(null, null, null, null);
            balanceText.setText("0");
        }
    }
}
