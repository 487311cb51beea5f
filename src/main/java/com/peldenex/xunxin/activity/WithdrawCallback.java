/*
 * Handles the result of a withdraw request. On success it shows a two-button alert, refreshes the
 * balance, clears the amount and stores the bank details for next time; on failure it shows the
 * server message.
 */
package com.peldenex.xunxin.activity;

import java.util.HashMap;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.model.EmploymentInfo;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.util.DialogUtil;

class WithdrawCallback implements Callbacks.ResultCallback
{
	final WithdrawClickListener parent;
	/**
	 * This is the same EmploymentInfo that WithdrawClickListener built and sent; it is saved here
	 * only after the server accepts it.
	 */
	private final EmploymentInfo withdrawInfo;

	WithdrawCallback(WithdrawClickListener parent, EmploymentInfo withdrawInfo)
	{
		this.parent = parent;
		this.withdrawInfo = withdrawInfo;
	}

	@Override
	public void onSuccess()
	{
		parent.activity.showProgress();
	}

	@Override
	public void onData(Object obj)
	{
		// Progress was shown in onSuccess, and each outcome hides it first.
		parent.activity.hideProgress();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("money", parent.activity.amountValue);
		com.umeng.a.f.a(parent.activity, "Withdraw Event", map);
		// 弹出提示框，告诉用户提现成功
		SweetAlertUtils.showTwoButtonAlert(
				parent.activity,
				parent.activity.getString(R.string.succeedWithDraw) + "  " + parent.activity.amountValue
						+ " " + parent.activity.getString(R.string.yuan), 2,
				parent.activity.getString(R.string.textInfo133),
				parent.activity.getString(R.string.back),
				new DismissDialogListener(this), new FinishActivityListener(
						this));

		// 更新余额显示
		parent.activity.refreshBalance();
		// amountValue is a separate copy, so clearing the input here doesn't change the amount
		// shown in the alert above.
		parent.activity.amountInput.setText("");
		// 记住常用银行信息
		PrefsStore.saveBankAccount(withdrawInfo, parent.activity);
	}

	@Override
	public void onFailure(int statusCode, String errorResponse)
	{
		parent.activity.hideProgress();
		DialogUtil.showTypedDialog(parent.activity, errorResponse, false);

	}
}
