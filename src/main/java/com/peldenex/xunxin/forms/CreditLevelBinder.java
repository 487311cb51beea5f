package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.model.DetailedProfile;

public class CreditLevelBinder {
    private TextView remainAmountText;
    private TextView principalAndInterestText;

	private Activity activity = null;

	private TextView creditLevel6 = null;
	private TextView creditLevel8 = null;
	private TextView creditLevel9 = null;
	private TextView creditLevel10 = null;
	private TextView creditLevel12 = null;
	private TextView creditLevel13 = null;
	private TextView creditLevel15 = null;
	private TextView creditLevel16 = null;
	private TextView creditLevel17 = null;
	private TextView creditLevel18 = null;
	private TextView creditLevel19 = null;
	private TextView creditLevel20 = null;
	private TextView creditLevel22 = null;

	public CreditLevelBinder(Activity act) {
		this.activity = act;
		bindViews();

	}

	private void bindViews() {
		creditLevel6 = (TextView) activity.findViewById(R.id.credit_level_6);
		creditLevel8 = (TextView) activity.findViewById(R.id.credit_level_8);
		creditLevel9 = (TextView) activity.findViewById(R.id.credit_level_9);
		creditLevel10 = (TextView) activity.findViewById(R.id.credit_level_10);
		creditLevel12 = (TextView) activity.findViewById(R.id.credit_level_12);
		creditLevel13 = (TextView) activity.findViewById(R.id.credit_level_13);
		creditLevel15 = (TextView) activity.findViewById(R.id.credit_level_15);
		creditLevel16 = (TextView) activity.findViewById(R.id.credit_level_16);
		creditLevel17 = (TextView) activity.findViewById(R.id.credit_level_17);
		creditLevel18 = (TextView) activity.findViewById(R.id.credit_level_18);
		creditLevel19 = (TextView) activity.findViewById(R.id.credit_level_19);
		creditLevel20 = (TextView) activity.findViewById(R.id.credit_level_20);
		creditLevel22 = (TextView) activity.findViewById(R.id.credit_level_22);
		remainAmountText = (TextView) activity
				.findViewById(R.id.credit_level_remainAmount);
		principalAndInterestText = (TextView) activity
				.findViewById(R.id.credit_level_Principal_and_interest);
	}

	public void bindCreditInfo(DetailedProfile details) {

		if (details == null) {
			return;
		}

		creditLevel6.setText(details.quantity);
		creditLevel8.setText(details.unitPrice);
		creditLevel9.setText(details.total);
		creditLevel10.setText(details.discount);
		try {
			creditLevel12
					.setText(NumberFormatter
							.formatNumber(details.shipping));
		} catch (Exception e) {
			creditLevel12.setText("0");
		}
		creditLevel13.setText(NumberFormatter
				.formatNumber(details.signature));
		creditLevel15.setText(NumberFormatter
				.formatNumber(details.receipt));
		creditLevel16.setText(NumberFormatter
				.formatNumber(details.bank));
		creditLevel17.setText(NumberFormatter
				.formatNumber(details.method));
		creditLevel18.setText(NumberFormatter
				.formatNumber(details.branch));
		creditLevel19
				.setText(details.guarantee);
		creditLevel20.setText(NumberFormatter
				.formatNumber(details.swift));
		creditLevel22.setText(NumberFormatter
				.formatNumber(details.iban));

		remainAmountText.setText(NumberFormatter
				.formatNumber(details.deliveryNote));
		if (details.deliveryNote != null
				&& !details.deliveryNote.equals("")
				&& details.signature != null
				&& !details.signature.equals("")) {
			try {
				float principalAndInterest = Float.parseFloat(details.signature)
						+ Float.parseFloat(details.deliveryNote);
				principalAndInterestText.setText(NumberFormatter
						.formatNumber("" + principalAndInterest));
			} catch (Exception e) {
				principalAndInterestText.setText("");
			}
		} else {
			principalAndInterestText.setText("");
		}
	}

}
