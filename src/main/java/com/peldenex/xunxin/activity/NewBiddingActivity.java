/*
 * Shows one bid's details and submits an investment in it. onCreate fills the info panel from the
 * "bundle" extra, adds the pay-limit title button, preselects account-balance payment and attaches
 * recharge and submit listeners. onResume requests gesture verification and reloads the account
 * balance when online. submitBidding sends the bid only if the current user has a real name and an
 * ID card, and the payment outcome comes back through onActivityResult under "pay_result".
 * Package-private fields such as bidAmount, biddingId and needRefresh are shared with the listener
 * and callback classes, which receive this activity.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.common.ViewStyler;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 新投标
 * 
 */
public class NewBiddingActivity extends NewAnalytiscScrollActivity {

	/** 提交按钮 */
	private Button submitButton = null;

	/**
	 * Package-private, so the click listeners created with this activity can read the entered
	 * amount.
	 */
	EditText amountInput;

	TextView amountText = null;
	
	/** 银行支付 */
	RadioButton bankTypeRadio;
	/** 余额支付 */
	RadioButton accountTypeRadio;

	/** 充值按钮 */
	private TextView rechargeButton;

	String inputAmount = "0";

	/** 投资人名字 */
	private TextView investmentName;

	/** 投资当前状态 */
	private TextView investmentState;

	/** 投资年利率 */
	private TextView investmentRate;

	/** 投资期限 */
	private TextView investmentDay;

	/** 投资金额 */
	private TextView investmentMoney;

	/** 投资剩余金额 */
	private TextView investmentRemoney;

	/** 投资剩余金额 */
	double remainingMoney = 0.0;

	/**
	 * Starts at AppConfig.initialIndex.
	 */
	int bidMinimum = AppConfig.initialIndex;

	/** 投资名称 */
	private String biddingName;

	/** 投标当前状态 */
	private int biddingState;

	/** 年利率 */
	private String biddingRate;

	/** 期限 */
	private String biddingDay;

	/** 投资金额 */
	private String biddingMoney;
	/**
	 * Sent as the bid amount by submitBidding, and reported in the analytics event and success
	 * message after payment. It starts as "0".
	 */
	String bidAmount = "0";
	double surplusMoney = 0.0;
	/**
	 * Set to true on every resume and every activity result.
	 */
	boolean needRefresh = true;

	/**
	 * Filled from the bundle's "biddingId". It stays "" without a bundle, and becomes null if the
	 * bundle lacks the key.
	 */
	String biddingId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The body is inflated first, so the findViewById calls below and in fillInvestmentInfo
		// can find the bid views.
		inflateBodyWithTitle(R.layout.new_bidding, getString(R.string.setupValue13));// 投标
		// Only stores the listener in the base-class field. The left title's click still goes to
		// the back listener set by the base onCreate.
		this.setLeftClickListener(new BiddingConfirmClickListener(this));
		this.setSecondaryClickListener(new LimitWebClickListener(this));
		showPayLimitTitle();
		
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		fillInvestmentInfo(bundle);
		submitButton = (Button) findViewById(R.id.biddingSubmitButton);
		rechargeButton = (TextView) findViewById(R.id.biddingRechargeButton);
		amountInput = (EditText) findViewById(R.id.biddingAmountValue);
		amountText = (TextView) findViewById(R.id.biddingAmountText);

		bankTypeRadio = (RadioButton) findViewById(R.id.bankTypeId);
		accountTypeRadio = (RadioButton) findViewById(R.id.accountTypeId);
		// Account-balance payment is selected by default.
		accountTypeRadio.setChecked(true);
		
		rechargeButton.setOnClickListener(new RechargeClickListener(this));
		submitButton.setOnClickListener(new BidClickListener(this));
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

		// needRefresh and the gesture flag are set before super.onResume, because the base
		// onResume reads the flag to decide whether to show the overlay.
		needRefresh = true;
		setGestureVerifyRequired(true);// 进行手势验证
		AppLog.logError("NewBiddingActivity onResume");
		if (AppConfig.isOnline && NetworkUtil.checkNetworkConnected(this,true)) {
			AppLog.logError("isLogin = false");
			// The balance request starts before super.onResume, and NewBiddingLoadCallback handles
			// the result.
			loadAccountMoney();
		}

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

	/**
	 * 加载用户余额
	 */
	final void loadAccountMoney() {

		String apiUrl = AppConfig.apiV1BaseUrl
				+ "my_online_account_money";
		GuardedApiClient service = new GuardedApiClient(this);
		service.postAuthenticated(apiUrl, new NewBiddingLoadCallback(this));
	}

	/** 提交方法 */
	void submitBidding(String text) {
		GuardedApiClient service = new GuardedApiClient(this);

		String apiUrl = AppConfig.apiV1BaseUrl
				+ "user_bidding";

		// The bid goes out only when realName is non-null, non-empty and has no space, and idCard
		// is non-null and non-empty. For example, a realName of "A B" fails and shows the
		// cancel/contact alert instead.
		if(AppConfig.currentUser.realName != null && AppConfig.currentUser.realName.length() != 0 && 
				!AppConfig.currentUser.realName.contains(" ") && AppConfig.currentUser.idCard != null && AppConfig.currentUser.idCard.length() != 0){
			service.payBidding(apiUrl, bidAmount, biddingId, text, new BidSuccessCallback(this));
		}else{
			NewBiddingDismissListener leftListener = new NewBiddingDismissListener(this);
			NewBiddingCallListener rightListener = new NewBiddingCallListener(this);
			SweetAlertUtils.showTwoButtonAlert(this, getString(R.string.errorValue20), 1,
					getString(R.string.cancel), getString(R.string.contact), leftListener, rightListener);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLog.logError("NewBiddingActivity onActivityResult");
		needRefresh = true;
		// With null data, only needRefresh changes. Otherwise "pay_result" is compared
		// case-insensitively.
		if (data != null) {
			Bundle bundle = data.getExtras();
			String str = bundle.getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				// On success, the account is marked as changed, the balance is reloaded, a
				// "Bidding Event" is logged with type Bank and the amount, and a timed alert shows
				// the amount with a back button.
				AppConfig.accountChanged = true;
				loadAccountMoney();
				Map<String, String> map = new HashMap<String, String>();
				map.put("type", "Bank");
				map.put("money", bidAmount);

				MobclickAgent.onEvent(this, "Bidding Event", map);

				SweetAlertUtils.showTimedAlert(this, getString(R.string.succeedBidding) + "  " + bidAmount +" " + getString(R.string.yuan), 2, getString(R.string.back),
						new BidSuccessExitListener(this));

			} else if (str.equalsIgnoreCase("fail")) {
				// "fail" and "cancel" show different dialogs. Any other value does nothing.
				DialogUtil.showTypedDialog(this,getString(R.string.fail_bidding),false);
			} else if (str.equalsIgnoreCase("cancel")) {
				DialogUtil.showErrorDialog(this,getString(R.string.cancel_bidding));
			}
		}
	}

	/**
	 * 加载投标剩余金额
	 * 
	 * @param text
	 */
	void loadSurplusMoney(String text) {

		String apiUrl = AppConfig.apiV1BaseUrl
				+ "bidding_surplus_money";

		GuardedApiClient service = new GuardedApiClient(this);
		// The caller's text is passed on to NewBiddingCallback together with this activity.
		service.fetchBiddingDetail(apiUrl, biddingId,
				new NewBiddingCallback(this, text));
	}

	/**
	 * 填充投标信息栏
	 * 
	 * @param bundle
	 */
	private void fillInvestmentInfo(Bundle bundle) {

		investmentName = (TextView) findViewById(R.id.investment_name);
		investmentState = (TextView) findViewById(R.id.investment_state);
		investmentRate = (TextView) findViewById(R.id.investment_rate);
		investmentDay = (TextView) findViewById(R.id.investment_day);
		investmentMoney = (TextView) findViewById(R.id.investment_money);
		investmentRemoney = (TextView) findViewById(R.id.investment_remoney);

		// Without a bundle, the info views keep their layout text and biddingId stays "".
		if (bundle != null) {
			biddingName = bundle.getString("name");
			investmentName.setText(biddingName);
			// The "credit_level" string selects the background of the name view.
			int resource = ResourceMapper.creditLeftBackgroundId(bundle.getString("credit_level"));
			ViewStyler.applyLeftStyle(this, investmentName, resource);

			biddingState = bundle.getInt("state");
			ViewStyler.applyRightStyle(this, investmentState, biddingState);

			biddingRate = bundle.getString("rate");
			investmentRate.setText(biddingRate);

			biddingDay = bundle.getString("day");
			investmentDay.setText(biddingDay);

			biddingMoney = bundle.getString("money");
			investmentMoney.setText(biddingMoney);

			// getDouble returns 0.0 when "remoney" is missing. The number is turned into a string
			// before formatting, so 1500.0 is passed as "1500.0".
			remainingMoney = bundle.getDouble("remoney");
			investmentRemoney.setText(NumberFormatter
					.formatNumber(remainingMoney + ""));

			biddingId = bundle.getString("biddingId");
		}
	}

}
