/*
 * Binds the application-status screen to the host activity's views and keeps them in line with a
 * status code reported for an application. The constructor looks up every view, attaches
 * ApplySubmitClickListener to the submit button and FreeMoneyCheckListener to the radio group,
 * hides the amount row and starts with submit disabled. updateApplyState then fills the comment,
 * status and date and switches submitting on or off. The loan type fixed at construction picks the
 * wording for one state and is sent with the submit request.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

public class ApplyForm {

  private TextView stateText;

  private TextView dateText;

  private TextView commentText;

  private RadioGroup freeMoneyGroup = null;

  private LinearLayout freeMoneyAmountLayout = null;

  private LinearLayout freeMoneyLayout;

  private LinearLayout freeMoneySubLayout;

  private Button submitButton = null;

  /**
   * Package-visible, like the fields below it, so the listeners in this package can read them when
   * they fire.
   */
  RadioButton yesFreeMoneyButton = null;

  RadioButton noFreeMoneyButton = null;

  EditText freeMoneyAmountInput = null;

  Activity activity = null;

  Callbacks.ResultCallback callback = null;

  /**
   * Fixed at construction: 1, 2 and 4 choose the car, house and card wording for state 3, and the
   * value goes with the submit request.
   */
  int loanType;

  /**
   * The status work runs only when the state view was found and a date is given, and then state
   * must be non-null. A comment holding "null" anywhere in its text is shown as blank.
   */
  public void updateApplyState(String date, String state, String comment) {

    if (stateText != null && date != null) {
      if (comment != null && (!comment.contains("null"))) {
        commentText.setText(comment);
      } else {
        commentText.setText("");
      }
      // the state code selects the status text and whether submitting is allowed
      if (state.contains("0")) {
    	  // Codes are tested with contains in the order 0 to 6, so the first digit on that list
    	  // wins: "21" contains "1" and takes this state-1 branch, never the state-2 one.
    	  stateText.setText(R.string.applayState0);
    	  setSubmitEnabled(false);
      } else if (state.contains("1")) {
    	  stateText.setText(R.string.applayState1);
    	  setSubmitEnabled(false);
      } else if (state.contains("2")) {
    	  // State 2 sets only the text and leaves the submit button as it was.
    	  stateText.setText(R.string.applayState2);
      } else if (state.contains("3")) {
        // A loan type other than 1, 2 or 4 keeps the previous status text.
        if (loanType == 2) {
        	stateText.setText(R.string.applayStateBuyHouse);
        } else if (loanType == 1) {
        	stateText.setText(R.string.applayStateBuyCar);
        } else if (loanType == 4) {
        	stateText.setText(R.string.applayStateBuyCard);
        }
        setSubmitEnabled(false);
      } else if (state.contains("4")) {
        setSubmitEnabled(false);
        stateText.setText(R.string.applayState4);
      } else {
        // Only states 5 and 6 enable submitting. A code with none of the digits 0 to 6 changes
        // neither the text nor the button.
        if (state.contains("5")) {
          setSubmitEnabled(true);
          stateText.setText(R.string.applayState5);
        } else if (state.contains("6")) {
          setSubmitEnabled(true);
          stateText.setText(R.string.applayState6);
        }
      }
    }
    // Without a date, the date view shows the state-6 string instead.
    if (dateText != null && date != null) {
      dateText.setText(date);
    } else {
      dateText.setText(R.string.applayState6);
    }
  }

  public void setCallback(Callbacks.ResultCallback resultCallback) {
    this.callback = resultCallback;
  }

  public ApplyForm(Activity activity, int loanType) {
    this.activity = activity;
    this.loanType = loanType;
    bindViews(activity);
  }

  /**
   * GONE takes the row out of the layout rather than leaving a blank gap.
   */
  public void setFreeMoneyVisible(boolean v) {
    if (freeMoneyLayout != null) {
      if (v) {
        freeMoneyLayout.setVisibility(View.VISIBLE);
      } else {
        freeMoneyLayout.setVisibility(View.GONE);
      }
    }
  }

  public void setFreeMoneySubVisible(boolean v) {
    if (freeMoneyLayout != null) {
      if (v) {
        freeMoneySubLayout.setVisibility(View.VISIBLE);
      } else {
        freeMoneySubLayout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Does nothing until the views are bound. Enabling restores the drawable background, and
   * disabling swaps in a flat disabled colour, so the button's look follows whether it can be
   * clicked.
   */
  public void setSubmitEnabled(boolean b) {
    if (freeMoneyLayout != null) {
      Resources res = activity.getResources();
      if (b) {
        submitButton.setEnabled(true);
        submitButton.setBackgroundResource(R.drawable.btn_bidding_bg);
      } else {
        submitButton.setEnabled(false);
        submitButton.setBackgroundColor(res.getColor(R.color.app_dis_enable_color));
      }
    }
  }

  /**
   * Views must be assigned before the listeners are attached, because the listeners read these
   * fields when the user acts. The method ends with submit disabled until updateApplyState reports
   * state 5 or 6.
   */
  private void bindViews(Activity activity) {
	dateText = (TextView) activity.findViewById(R.id.applyForDate);
    stateText = (TextView) activity.findViewById(R.id.applyForState);
    commentText = (TextView) activity.findViewById(R.id.applyForComment);
    submitButton = (Button) activity.findViewById(R.id.submitButton);

    submitButton.setOnClickListener(new ApplySubmitClickListener(this));

    freeMoneyLayout = (LinearLayout) activity.findViewById(R.id.free_money_layoutId);
    freeMoneySubLayout = (LinearLayout) activity.findViewById(R.id.free_money_sub_layoutId);

    freeMoneyGroup = (RadioGroup) activity
        .findViewById(R.id.freeMoneyRadioGroup);

    yesFreeMoneyButton = (RadioButton) activity
        .findViewById(R.id.yesFreeMoney);

    noFreeMoneyButton = (RadioButton) activity
        .findViewById(R.id.noFreeMoney);

    freeMoneyAmountLayout = (LinearLayout) activity
        .findViewById(R.id.freeMoneyAmountLayout);

    freeMoneyAmountLayout.setVisibility(View.GONE);
    freeMoneyAmountInput = (EditText) activity
        .findViewById(R.id.freeMoneyAmountValue);

    freeMoneyGroup
        .setOnCheckedChangeListener(new FreeMoneyCheckListener(this));
    setSubmitEnabled(false);
  }

}
