/*
 * Reads a financing request from four text inputs, a repay-type picker and a yes/no radio group,
 * and stores the values in a shared AccountInfo record. Either constructor finds the widgets, from
 * a root view or from the activity, and then calls setupListeners, which needs those widgets and
 * the activity to be set already. Taps and radio changes go to separate listener classes that
 * reach back into this object's package-visible fields. validateForm fills the record field by
 * field and stops at the first input that fails.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.EditTextStyler;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.validate.Validator;

/**
 * Financing (loan) form handler: validation + submission.
 *
 */
public class FinancingForm {

	private EditText financingNameEdit = null;
	private EditText financingAmountEdit = null;
	private EditText loanUseEdit = null;
	private EditText repayTimeLimitEdit = null;
	/**
	 * Package-visible, like the fields below, so the listener classes can read and update them.
	 */
	EditText repayTypeEdit = null;

	/**
	 * Request record shared with the listeners; validateForm writes each input into it as it goes.
	 */
	AccountInfo financingRequest = new AccountInfo();
	/**
	 * Current repay-type choice, passed to the picker when it opens.
	 */
	int repayTypeIndex = 0;
	private int pendingIndex = 0;

	RadioGroup helpRadioGroup = null;
	RadioButton yesHelpRadio = null;
	RadioButton noHelpRadio = null;
	Button submitButton = null;
	TextView detailButton = null;
	Activity activity;

	private LinearLayout layout;
	ResultCallback callback;

	/**
	 * Constructor for a form inside the given root view.
	 */
	public FinancingForm(Activity activity, View rootView,
			ResultCallback callback) {
		// Both fields are set before setupListeners runs, because it reads strings from the
		// activity.
		this.activity = activity;
		this.callback = callback;
		layout = (LinearLayout) rootView.findViewById(R.id.onePageLayout);
		submitButton = (Button) rootView.findViewById(R.id.onePageSubmitButton);
		detailButton = (TextView) rootView
				.findViewById(R.id.onePageFinaclingDetailButton);

		financingNameEdit = (EditText) rootView
				.findViewById(R.id.financingNameValue);
		financingAmountEdit = (EditText) rootView
				.findViewById(R.id.financAmountValue);
		loanUseEdit = (EditText) rootView.findViewById(R.id.loanUseValue);
		repayTimeLimitEdit = (EditText) rootView
				.findViewById(R.id.repayTimeLimitValue);
		repayTypeEdit = (EditText) rootView
				.findViewById(R.id.repayTypeValueBt);
		// Only this constructor sets the default repay-type text and makes the field
		// non-focusable, so a tap reaches the picker instead of starting text entry.
		this.repayTypeEdit.setText(R.string.repayTyp1);

		this.financingRequest.modifiedAt = "";

		financingRequest.modifiedAt = "";
		repayTypeEdit.setFocusable(false);

		helpRadioGroup = (RadioGroup) rootView
				.findViewById(R.id.peldeNexHelpRadioGroup);
		yesHelpRadio = (RadioButton) rootView.findViewById(R.id.yesPeldeNexHelp);
		noHelpRadio = (RadioButton) rootView.findViewById(R.id.noPeldeNexHelp);

		setupListeners();
	}

	/**
	 * Constructor for single-page Activity version.
	 */
	public FinancingForm(Activity activity) {
		this.activity = activity;
		submitButton = (Button) activity.findViewById(R.id.onePageSubmitButton);
		detailButton = (TextView) activity
				.findViewById(R.id.onePageFinaclingDetailButton);
		layout = (LinearLayout) activity.findViewById(R.id.onePageLayout);

		financingNameEdit = (EditText) this.activity
				.findViewById(R.id.financingNameValue);
		financingAmountEdit = (EditText) this.activity
				.findViewById(R.id.financAmountValue);
		loanUseEdit = (EditText) this.activity.findViewById(R.id.loanUseValue);
		repayTimeLimitEdit = (EditText) this.activity
				.findViewById(R.id.repayTimeLimitValue);
		repayTypeEdit = (EditText) this.activity
				.findViewById(R.id.repayTypeValueBt);

		this.financingRequest.modifiedAt = "";

		helpRadioGroup = (RadioGroup) this.activity
				.findViewById(R.id.peldeNexHelpRadioGroup);
		yesHelpRadio = (RadioButton) this.activity
				.findViewById(R.id.yesPeldeNexHelp);
		noHelpRadio = (RadioButton) this.activity
				.findViewById(R.id.noPeldeNexHelp);

		setupListeners();
	}

	/** Clear the text input fields. */
	public void clearFields() {
		this.financingNameEdit.setText("");
		this.financingAmountEdit.setText("");
		this.loanUseEdit.setText("");
		this.repayTimeLimitEdit.setText("");

	}

	private void setupListeners() {

		final String[] repayTimes = { activity.getString(R.string.repayTime1),
				activity.getString(R.string.repayTime2),
				activity.getString(R.string.repayTime3),
				activity.getString(R.string.repayTime4),
				activity.getString(R.string.repayTime5),
				activity.getString(R.string.repayTime6),
				activity.getString(R.string.repayTime7),
				activity.getString(R.string.repayTime8),
				activity.getString(R.string.repayTime9),
				activity.getString(R.string.repayTime10),
				activity.getString(R.string.repayTime11),
				activity.getString(R.string.repayTime12) };

		detailButton.setOnClickListener(new DetailButtonClick(this));

		// Long repay-type labels are cut to one line with a trailing ellipsis.
		repayTypeEdit.setEllipsize(TextUtils.TruncateAt.END);
		repayTypeEdit.setSingleLine(true);

		repayTypeEdit.setOnClickListener(new RepayTypeClick(this));

		helpRadioGroup.setOnCheckedChangeListener(new LoanTypeCheckListener(
				this));
		// Gives the record's unit field a default before any validation runs.
		financingRequest.unit = AppConfig.zeroText;
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	/** Show or hide the form layout. */
	public void setLayoutVisible(boolean isVisible) {
		if (isVisible) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	/** Validate the form; only mode 0 is checked, other modes pass. */
	public boolean validateForm(int iOutCessors) {
		boolean pass = false;
		// Any mode other than 0 skips every check and reaches the final return true.
		if (iOutCessors == 0) {
			financingRequest.code = financingNameEdit.getText().toString();

			// The online state is required: when AppConfig.isOnline is false, the same setupValue8
			// dialog as a failed network check is shown.
			if (AppConfig.isOnline) {
				boolean state = NetworkUtil.checkNetworkConnected(activity,
						false);
				if (!state) {
					DialogUtil.showErrorDialog(activity,
							activity.getString(R.string.setupValue8));
					return pass;

				} else {
					// Blocks submission unless ResourceMapper.isStateInProgress returns true for
					// AppConfig.balance.
					if (ResourceMapper.isStateInProgress(
							AppConfig.balance) == false) {
						DialogUtil.showErrorDialog(activity,
								activity.getString(
										R.string.modify_finacing_sumbit));
						return pass;
					}
					// The name input, stored in the record's code field, must be non-empty, at
					// least AppConfig.threadCount characters long and at most 25; for example, a
					// 26-character name fails the third check.
					if (financingRequest.code.length() == 0) {

						EditTextStyler.setEditTextColorState(
								financingNameEdit, activity, true);
						DialogUtil.showErrorDialog(activity,
								activity.getString(R.string.errorValue5));
						return pass;
					}
					if (financingRequest.code.length() < AppConfig.threadCount) {
						DialogUtil.showErrorDialog(activity,
								activity.getString(R.string.errorValue9));
						EditTextStyler.setEditTextColorState(financingNameEdit,
								activity, true);
						return pass;
					}

					if (financingRequest.code.length() > 25) {
						DialogUtil.showErrorDialog(activity,
								activity.getString(R.string.errorValue96));
						EditTextStyler.setEditTextColorState(financingNameEdit,
								activity, true);
						return pass;
					}
					// Reaching this point clears the error highlight on the name input.
					EditTextStyler.setEditTextColorState(financingNameEdit,
							activity, false);
					// The amount input is stored in the record's name field.
					financingRequest.name = financingAmountEdit.getText()
							.toString();

					if (financingRequest.name == null
							|| financingRequest.name.length() == 0) {
						DialogUtil.showErrorDialog(activity,
								activity.getString(R.string.errorValue6));

						EditTextStyler.setEditTextColorState(
								financingAmountEdit, activity, true);
						return pass;
					}

					// The field is known to be non-empty, so highlightField returns the result of
					// Validator.isPositiveIntegerMaxDigits with limit 4 and colours the text red
					// or black to match.
					if (highlightField(false,
							Validator.isPositiveIntegerMaxDigits(
									financingRequest.name, 4),
							financingAmountEdit) == false) {

						EditTextStyler.setEditTextColorState(
								financingAmountEdit, activity, true);

						DialogUtil.showErrorDialog(activity,
								activity.getString(R.string.errorValue7));

						return pass;
					}
					EditTextStyler.setEditTextColorState(financingAmountEdit,
							activity, false);
					// The loan-use input goes into the region field. An empty value and a
					// too-short value each get their own message, and a value at least
					// AppConfig.threadCount long clears the highlight.
					financingRequest.region = loanUseEdit.getText().toString();
					if (financingRequest.region == null
							|| financingRequest.region.length() < AppConfig.threadCount) {

						if (financingRequest.region.length() == 0) {

							DialogUtil.showErrorDialog(activity,
									activity.getString(R.string.errorValue8));
							EditTextStyler.setEditTextColorState(loanUseEdit,
									activity, true);
							return pass;
						}
						if (financingRequest.region.length() < AppConfig.threadCount) {

							DialogUtil.showErrorDialog(activity,
									activity.getString(R.string.errorValue11));
							EditTextStyler.setEditTextColorState(loanUseEdit,
									activity, true);
							return pass;
						}
					} else {
						EditTextStyler.setEditTextColorState(loanUseEdit,
								activity, false);
					}

					// The repay time limit goes into createdAt. It is rejected when empty or equal
					// to AppConfig.zeroText, and then checked by isPositiveIntegerMaxDigits with
					// limit 3.
					financingRequest.createdAt = repayTimeLimitEdit.getText()
							.toString();

					if (financingRequest.createdAt.length() == 0|| financingRequest.createdAt
							.equals(AppConfig.zeroText)) {
						EditTextStyler.setEditTextColorState(repayTimeLimitEdit, activity, true);
						DialogUtil.showErrorDialog(activity,
								activity.getString(R.string.errorValue12));
						return pass;
					}
					if (Validator.isPositiveIntegerMaxDigits(
							financingRequest.createdAt, 3) == false) {
						DialogUtil.showErrorDialog(activity,
								activity.getString(R.string.errorValue97));
						EditTextStyler.setEditTextColorState(
								repayTimeLimitEdit, activity, true);
						return pass;
					}
					EditTextStyler.setEditTextColorState(repayTimeLimitEdit,
							activity, false);
					// Every check has passed, and the record now holds all four inputs.
					return true;

				}
			} else {
				DialogUtil.showErrorDialog(activity,
						activity.getString(R.string.setupValue8));
				return pass;
			}

		}
		return true;
	}

	/** Helper: highlight an EditText based on validation result. */
	private boolean highlightField(boolean invertCondition, boolean condition,
			EditText editText) {
		// Returns true only when invertCondition is false, the field has text and condition holds;
		// the text then turns black. A false condition with text present turns it red. With
		// invertCondition true or an empty field, nothing changes and false is returned.
		boolean pass = false;
		if (!invertCondition && editText.getText().toString().length() > 0) {
			if (condition == false) {

				editText.setTextColor(Color.RED);
			} else {
				pass = true;
				editText.setTextColor(Color.BLACK);
			}

		}
		return pass;
	}

}
