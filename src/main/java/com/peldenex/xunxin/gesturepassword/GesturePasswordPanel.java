/*
 * Drives a gesture-unlock panel shown over an activity. The constructor binds views from rootView,
 * builds a GestureLockView with the stored gesture password and a GestureVerifyCallbackImpl
 * pointing back at this panel, and attaches it to the gesture container. That callback and
 * ForgetGestureClickListener read the package-visible fields activity, panelView, tipText and
 * gestureView. Those fields must therefore be set before the lock view reports a result. The panel
 * closes by hiding panelView, either on cancel or after a successful check.
 */
package com.peldenex.xunxin.gesturepassword;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.j.SweetAlertUtils;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.util.AppLog;

public class GesturePasswordPanel implements View.OnClickListener {


    public static final String INTENT_CODE_PARAM = "PARAM_INTENT_CODE";

    private View rootView;

    private RelativeLayout topLayout;
    private TextView titleText;
    private TextView cancelText;
    private ImageView userLogo;
    private TextView phoneNumberText;
    TextView tipText;

    private FrameLayout gestureContainer;
    GestureLockView gestureView;

    private TextView forgetGestureText;

    private long lockoutTime = 0;

    private TextView otherAccountText;

    View panelView;
    Activity activity;

    /**
     * rootView supplies the child views and panelView is the view shown or hidden; the fields are
     * assigned before init because bindViews uses activity.
     */
    public GesturePasswordPanel(View rootView,View panelView,Activity activity)
    {
        this.rootView=rootView;
        this.panelView=panelView;
        this.activity=activity;
        init();
    }

    public static final String PHONE_NUMBER_PARAM = "PARAM_PHONE_NUMBER";

    public void refreshPhoneNumber() {
        if (phoneNumberText != null && AppConfig.currentUser != null) {
            // Appending "" turns a null contactCompany into the text "null" instead of passing
            // null to setText.
            phoneNumberText.setText(AppConfig.currentUser.contactCompany + "");
        }
    }

    private void init() {
        bindViews(rootView);
        bindListeners();
    }

    private void bindViews(View v) {

        topLayout = (RelativeLayout)v.findViewById(R.id.top_layout);
        titleText = (TextView)v.findViewById(R.id.text_title);
        cancelText = (TextView)v.findViewById(R.id.text_cancel);

        userLogo = (ImageView)v.findViewById(R.id.user_logo);
        phoneNumberText = (TextView)v.findViewById(R.id.text_phone_number);
        // Unlike refreshPhoneNumber, this reads AppConfig.currentUser without a null check, so the
        // panel must be created only after a user is set.
        phoneNumberText.setText(AppConfig.currentUser.contactCompany);
        tipText = (TextView)v.findViewById(R.id.text_tip);
        gestureContainer = (FrameLayout)v.findViewById(R.id.gesture_container);
        forgetGestureText = (TextView)v.findViewById(R.id.text_forget_gesture);
        otherAccountText = (TextView)v.findViewById(R.id.text_other_account);

        String lockedPass = PrefsStore.getGesturePassword(activity);
        // only record whether a gesture password exists, never its value
        AppLog.logError("GetGesturePW:" + (TextUtils.isEmpty(lockedPass) ? "empty" : "set"));

        gestureView = new GestureLockView(activity, true, lockedPass, new GestureVerifyCallbackImpl(this));
        gestureView.attachTo(gestureContainer);
    }

    private void bindListeners() {

        cancelText.setOnClickListener(this);
        forgetGestureText.setOnClickListener(this);
        otherAccountText.setOnClickListener(this);
    }

    // keeps the first 3 and last 4 of an 11-digit number, e.g. 138****1234
    private String maskPhoneNumber(String phoneNumber) {

        // Input shorter than 11 characters gives an empty string, and characters past the 11th are
        // dropped.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) return "";
        return new StringBuilder().append(phoneNumber.subSequence(0, 3))
                .append("****").append(phoneNumber.subSequence(7, 11)).toString();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.text_forget_gesture:

                // Confirming this timed alert runs ForgetGestureClickListener, which dismisses it
                // and sends the user to the login page.
                SweetAlertUtils.showTimedAlert(activity, activity.getString(R.string.forget_setup_gesture_info), 3,activity.getString(R.string.ok), new ForgetGestureClickListener(this));

                break;
            case R.id.text_cancel:

               // Cancel only hides the panel and changes no saved state.
               panelView.setVisibility(View.GONE);

                break;
        }

    }


}
