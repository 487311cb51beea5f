/*
 * Collects a complaint from a fixed set of on-screen inputs, checks them in order and uploads them
 * with up to four extra strings. bind must run first: it looks up every widget, installs click
 * handlers for the dates, images and submit button, and creates the API client. The date handlers
 * write startDateMillis and endDateMillis back into this object, and submit compares those numbers
 * rather than the date text. Upload results come back through ComplaintCallback and
 * ComplaintUploadProgress, which both report to the ProgressCallback given to bind.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks.ProgressCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.SquareProgressBarHelper;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.model.ExtendedRecord;
import com.peldenex.xunxin.validate.Validator;

import net.yscs.android.square_progressbar.SquareProgressBar;

/**
 * Complaint form handler: validation + submission.
 *
 */
public class ComplaintForm {
	private Activity activity;

	private SquareProgressBarHelper progressGroup;
	private Button submitButton = null;
	/**
	 * One record is reused by every submit call. Each field is overwritten as submit reads its
	 * input, so a failed check leaves the earlier fields holding the new text.
	 */
	private ExtendedRecord complaintRequest = new ExtendedRecord();
	private GuardedApiClient complaintService;
	/**
	 * Endpoint passed as the first argument of the upload call, built by appending the path to
	 * AppConfig.apiV1BaseUrl.
	 */
	private String complaintType = AppConfig.apiV1BaseUrl + "i_wanna_complain";

	/**
	 * Caller-supplied handlers. The forwarders installed in bind read these at click time, so they
	 * may be set before or after bind, and a null value means the click is ignored.
	 */
	View.OnClickListener image1ClickListener;
	View.OnClickListener image2ClickListener;
	View.OnClickListener image3ClickListener;
	View.OnClickListener image4ClickListener;

	private ImageView image1 = null;
	private ImageView image2 = null;
	private ImageView image3 = null;
	private ImageView image4 = null;

	public SquareProgressBar progressBar1 = null;
	public SquareProgressBar progressBar2 = null;
	public SquareProgressBar progressBar3 = null;
	public SquareProgressBar progressBar4 = null;

	// edits
	private EditText complaintId1Edit;
	private EditText complaintId2Edit;
	private EditText complaintId3Edit;
	private EditText complaintId4Edit;
	/**
	 * Package-visible so the date listeners can write the picked date and the computed day count
	 * into them.
	 */
	EditText startDateEdit, durationEdit, endDateEdit;
	private EditText complaintId8Edit;
	private EditText complaintId9Edit;
	private EditText complaintId10Edit;
	private EditText complaintId11Edit;
	private EditText complaintId12Edit;
	private EditText complaintInfoEdit;
	/**
	 * Set by bind; it receives finish, error and upload progress for each submission.
	 */
	ProgressCallback submitCallback = null;
	/**
	 * Epoch milliseconds from the date pickers, kept up to date by StartDateSetListener and
	 * EndDateSetListener. 0 means no date has been picked or the last pick was rejected.
	 */
	long startDateMillis = 0, endDateMillis = 0;

	// layout and other UI widget for complaints
	private LinearLayout complaintsLayout, complaintsOneLayout,
			complaintsTwoLayout;

	// extra values passed along with the submission
	private String extraInfo1 = null;
	/**
	 * Passed unchanged to the upload call; any that were never set are passed as null.
	 */
	private String extraInfo2 = null;
	private String extraInfo3 = null;

	private String extraInfo4 = null;

	/** Clear all input widget */
	public void clearInputs() {
		// If bind has not run, the first null widget throws and the catch ends the method quietly,
		// leaving the remaining widgets untouched.
		try {
			// wiget clear
			complaintId2Edit.setText("");
			complaintId3Edit.setText("");
			complaintId4Edit.setText("");
			startDateEdit.setText("");

			durationEdit.setText("");
			endDateEdit.setText("");
			complaintId8Edit.setText("");
			complaintId9Edit.setText("");
			complaintId10Edit.setText("");
			complaintId11Edit.setText("");
			complaintId12Edit.setText("");
			complaintInfoEdit.setText("");
			// end wiget clear

			// clear image
			image1.setImageResource(R.drawable.defult_pic);
			image2.setImageResource(R.drawable.defult_pic);
			image3.setImageResource(R.drawable.defult_pic);
			image4.setImageResource(R.drawable.defult_pic);
			// end clear image
		} catch (Exception e) {
		}

	}

	/** Attach layout and widgets */
	public void bind(Activity activity, ProgressCallback progressCallback) {
		// Stored first because the lookups below and the date handlers use this activity.
		this.activity = activity;
		this.submitCallback = progressCallback;
		// complaints layouts
		complaintsLayout = (LinearLayout) activity
				.findViewById(R.id.commlaints_layout);
		complaintsOneLayout = (LinearLayout) activity
				.findViewById(R.id.commlaints_one);
		complaintsTwoLayout = (LinearLayout) activity
				.findViewById(R.id.commlaints_two);

		complaintId1Edit = (EditText) activity.findViewById(R.id.complaintId1);
		complaintId2Edit = (EditText) activity.findViewById(R.id.complaintId2);
		complaintId3Edit = (EditText) activity.findViewById(R.id.complaintId3);
		complaintId4Edit = (EditText) activity.findViewById(R.id.complaintId4);
		startDateEdit = (EditText) activity.findViewById(R.id.complaintId5);
		durationEdit = (EditText) activity.findViewById(R.id.complaintId6);
		endDateEdit = (EditText) activity.findViewById(R.id.complaintId7);
		complaintId8Edit = (EditText) activity.findViewById(R.id.complaintId8);
		complaintId9Edit = (EditText) activity.findViewById(R.id.complaintId9);
		complaintId10Edit = (EditText) activity
				.findViewById(R.id.complaintId10);
		complaintId11Edit = (EditText) activity
				.findViewById(R.id.complaintId11);
		complaintId12Edit = (EditText) activity
				.findViewById(R.id.complaintId12);
		complaintInfoEdit = (EditText) activity
				.findViewById(R.id.complaintInfoId);

		// progress bar

		progressBar1 = (SquareProgressBar) activity
				.findViewById(R.id.complaintSubi1);

		progressBar2 = (SquareProgressBar) activity
				.findViewById(R.id.complaintSubi2);
		progressBar3 = (SquareProgressBar) activity
				.findViewById(R.id.complaintSubi3);
		progressBar4 = (SquareProgressBar) activity
				.findViewById(R.id.complaintSubi4);

		// Groups the four bars so they can be driven together, starting in indeterminate mode.
		progressGroup = new SquareProgressBarHelper();
		progressGroup.setBars(progressBar1, progressBar2, progressBar3,
				progressBar4);
		progressGroup.setIndeterminate(true);

		progressBar1.e(false);
		progressBar2.e(false);
		progressBar3.e(false);
		progressBar4.e(false);
		// end progress bar wigets

		// image wigets
		image1 = progressBar1.a();
		image2 = progressBar2.a();
		image3 = progressBar3.a();
		image4 = progressBar4.a();

		// ///delegate imageClick

		image4.setOnClickListener(new ImageClick4Forwarder(this));

		image3.setOnClickListener(new ImageClick3Forwarder(this));

		image2.setOnClickListener(new ImageClick2Forwarder(this));

		image1.setOnClickListener(new ImageClick1Forwarder(this));

		// end image wigets

		submitButton = (Button) activity.findViewById(R.id.complaintSubmitBt);
		// The submit button starts hidden, but its click still routes to submit once it is shown.
		submitButton.setVisibility(View.GONE);
		submitButton.setOnClickListener(new ComplaintSubmitClick(this));

		startDateEdit.setOnClickListener(new StartDateClick(this, activity));
		endDateEdit.setOnClickListener(new EndDateClick(this, activity));
		// Created last, after every widget lookup; submit depends on both the widgets and this
		// client.
		complaintService = new GuardedApiClient(activity);
	}

	public void setExtraInfo1(String value) {
		this.extraInfo1 = value;
	}

	public void setExtraInfo2(String value) {
		this.extraInfo2 = value;
	}

	public void setExtraInfo3(String value) {
		this.extraInfo3 = value;
	}

	public void setExtraInfo4(String value) {
		this.extraInfo4 = value;
	}

	public ImageView getImage1() {
		return image1;
	}

	public ImageView getImage2() {
		return image2;
	}

	public ImageView getImage3() {
		return image3;
	}

	public ImageView getImage4() {
		return image4;
	}

	public void setLayoutVisible(boolean isVisible) {
		// Does nothing unless bind found all three layouts. Showing makes all three visible, while
		// hiding sets only the outer layout to GONE and leaves the two inner layouts as they were.
		if (complaintsLayout != null && complaintsOneLayout != null
				&& complaintsTwoLayout != null) {
			if (isVisible) {
				complaintsLayout.setVisibility(View.VISIBLE);
				complaintsOneLayout.setVisibility(View.VISIBLE);
				complaintsTwoLayout.setVisibility(View.VISIBLE);
			} else {
				complaintsLayout.setVisibility(View.GONE);
			}

		}
	}

	/** Delegate for image1 click */
	public void setImage1ClickListener(View.OnClickListener listener) {
		this.image1ClickListener = listener;
	}

	/** Delegate for image2 click */
	public void setImage2ClickListener(View.OnClickListener listener) {
		this.image2ClickListener = listener;
	}

	/** Delegate for image3 click */
	public void setImage3ClickListener(View.OnClickListener listener) {
		this.image3ClickListener = listener;
	}

	/** Delegate for image4 click */
	public void setImage4ClickListener(View.OnClickListener listener) {
		this.image4ClickListener = listener;
	}

	/** Validate and submit the complaint */
	public void submit() {

		// complaintId1
		complaintRequest.realName = complaintId1Edit.getText().toString();
		// Checks run top to bottom and stop at the first failure, which shows one error dialog and
		// returns without uploading, so this order is the order in which the user meets errors.
		if (complaintRequest.realName == null
				|| complaintRequest.realName.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue56));

			return;
		}

		// complaintId2
		complaintRequest.identityCardNum = complaintId2Edit.getText().toString();
		if (complaintRequest.identityCardNum == null
				|| complaintRequest.identityCardNum.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue57));

			return;
		}
		// Non-empty text must also pass Validator.isIdCardNumber.
		if (!Validator.isIdCardNumber(complaintRequest.identityCardNum)) {

			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue58));

			return;
		}

		// complaintId3
		complaintRequest.tel1 = complaintId3Edit.getText().toString();
		if (complaintRequest.tel1 == null
				|| complaintRequest.tel1.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue59));

			return;
		}

		// Non-empty text must also pass Validator.isMobileNumber.
		if (!Validator.isMobileNumber(complaintRequest.tel1)) {

			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue60));

			return;
		}

		complaintRequest.name = complaintId4Edit.getText().toString();
		if (complaintRequest.name == null
				|| complaintRequest.name.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue61));

			return;
		}

		// The fourth input is stored in the record's name field and must pass
		// Validator.isPositiveInteger.
		if (!Validator.isPositiveInteger(complaintRequest.name)) {

			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue62));

			return;
		}

		// complaintId5
		complaintRequest.type = startDateEdit.getText().toString();
		// The start and end dates are first required as text and then compared through the stored
		// millisecond values.
		if (complaintRequest.type == null
				|| complaintRequest.type.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue63));

			return;
		}

		// complaintId7
		complaintRequest.key = endDateEdit.getText().toString();
		if (complaintRequest.key == null || complaintRequest.key.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue64));

			return;
		}
		// Compares the picker values rather than the text, so the end day must be later than the
		// start day. Picking the same day for both gives equal values, a difference of 0, and the
		// error.
		long diffMillis = endDateMillis - startDateMillis;
		if (diffMillis <= 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue65));
			return;
		}

		// complaintId6
		complaintRequest.value = durationEdit.getText().toString();

		// complaintId8
		complaintRequest.order = complaintId8Edit.getText().toString();
		// Unlike the day count read just above, which is taken without a check, the eighth input
		// must be non-empty.
		if (complaintRequest.order == null
				|| complaintRequest.order.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue66));

			return;
		}

		// complaintId9
		complaintRequest.child = complaintId9Edit.getText().toString();

		if (complaintRequest.child == null
				|| complaintRequest.child.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue67));

			return;
		}

		// The ninth input is checked with the same identity-number rule as the second.
		if (!Validator.isIdCardNumber(complaintRequest.child)) {

			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue68));

			return;
		}

		// complaintId10
		complaintRequest.parent = complaintId10Edit.getText().toString();
		if (complaintRequest.parent == null
				|| complaintRequest.parent.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue69));

			return;
		}

		// The tenth input uses the same mobile-number rule as the third.
		if (!Validator.isMobileNumber(complaintRequest.parent)) {

			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue70));

			return;
		}

		// complaintId11
		complaintRequest.suffix = complaintId11Edit.getText().toString();
		if (complaintRequest.suffix == null
				|| complaintRequest.suffix.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue73));

			return;
		}

		// complaintId12
		complaintRequest.prefix = complaintId12Edit.getText().toString();
		if (complaintRequest.prefix == null
				|| complaintRequest.prefix.length() == 0) {
			DialogUtil.showErrorDialog(activity,
					activity.getString(R.string.errorValue74));

			return;
		}

		// The free-text info field has no check and is sent even when empty.
		complaintRequest.group = complaintInfoEdit.getText().toString();

		// The upload gets a new ComplaintCallback tied to this form and a progress relay to
		// submitCallback. The four extra strings are whatever the setters stored last.
		complaintService.uploadBorrowerInfo(complaintType, complaintRequest,
				extraInfo1, extraInfo2, extraInfo3, extraInfo4,
				new ComplaintCallback(this), new ComplaintUploadProgress(this.submitCallback));

	}

}
