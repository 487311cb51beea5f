/*
 * Settings tab built on BaseScrollFragment. onCreate loads the new_setup body under the setup
 * title and reads the app's version name. onActivityCreated finds each row in the shared frame and
 * attaches its own listener class, and onResume refreshes the login name and the gesture-password
 * state. The listeners reach back into the package-private loginNameText, pushEnabled,
 * pushCheckBox and handler fields and into showProgress and hideProgress, so these must be set
 * before any click arrives. A version check started by CheckVersionListener ends when
 * onEventMainThread receives CheckVersionEnd and hides the progress bar.
 */
package com.peldenex.xunxin.tabfm;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.servicefloating.ServiceFloating;

/**
 * 阐述 : 设置
 */
public class SetupFragment extends BaseScrollFragment {
    private View rootView = null;
    private String versionName;
    private TextView gestureStateText;
    /**
     * Written by onResume, LogoutClickListener and LogoutDelayRunnable: it shows the user's name
     * when online, otherwise the setupValue19 text.
     */
    TextView loginNameText;
    /**
     * The initial true is overwritten from AppConfig.isNotificationEnabled in onActivityCreated;
     * PushToggleListener flips it afterwards.
     */
    boolean pushEnabled = true;
    CheckBox pushCheckBox;
    /**
     * Created in onCreate, so it is bound to the main thread's looper; LogoutClickListener uses it
     * to delay the logout.
     */
    Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The name and handler are set before super.onCreate. loadLayoutWithTitle must come after
        // it, because bodyContainer and the title views only exist once the base has inflated its
        // frame.
        this.setFragmentName("TabFmSetup");
        handler = new Handler();
        super.onCreate(savedInstanceState);
        loadLayoutWithTitle(R.layout.new_setup, getString(R.string.setup));
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        try {
            // Flags 0 requests the basic package info; its versionName feeds the version label in
            // onActivityCreated.
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pi.versionName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the base frame, which contains the new_setup body, so that onActivityCreated can
        // look up the setup rows in it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated, which has already wired the right title to sharing.
        gestureStateText = (TextView) rootView.findViewById(R.id.set_gesture_state);
        TextView aboutXunXin1 = (TextView) rootView.findViewById(R.id.set_about);
        aboutXunXin1.setOnClickListener(new AboutClickListener(this));
        // 版本
        TextView versionName1 = (TextView) rootView.findViewById(R.id.set_version_name);
        // The label is setupValue16 followed by " v" and the version name; a version name of 1.0
        // makes the text end in " v1.0".
        versionName1.setText(this.getString(R.string.setupValue16) + " v" + versionName);
        // 检查更新
        RelativeLayout checkVersionLayout = (RelativeLayout) rootView.findViewById(R.id.set_ckeck_version);
        checkVersionLayout.setOnClickListener(new CheckVersionListener(this));
        // push消息
        RelativeLayout pushMessageLayout = (RelativeLayout) rootView.findViewById(R.id.set_push_message);
        pushMessageLayout.setOnClickListener(new PushToggleListener(this));
        pushCheckBox = (CheckBox) rootView.findViewById(R.id.set_push_checkbox);
        // The checkbox starts from the app-wide flag, so it matches the value PushToggleListener
        // last stored there.
        pushEnabled = AppConfig.isNotificationEnabled;
        pushCheckBox.setChecked(pushEnabled);
        // 完善个人信息
        TextView modifyInfo = (TextView) rootView.findViewById(R.id.set_modify_user_info);
        modifyInfo.setOnClickListener(new ModifyUserInfoListener(this));
        // 登录
        RelativeLayout loginLayout = (RelativeLayout) rootView.findViewById(R.id.set_login);
        loginNameText = (TextView) rootView.findViewById(R.id.set_login_name);
        loginLayout.setOnClickListener(new LoginClickListener2(this));
        // 注册
        TextView registerText = (TextView) rootView.findViewById(R.id.set_register);
        registerText.setOnClickListener(new RegisterClickListener(this));
        // 找回密码
        TextView findPasswordText = (TextView) rootView.findViewById(R.id.set_find_pw);
        findPasswordText.setOnClickListener(new FindPasswordListener(this));
        // 退出
        Button logoutButton = (Button) rootView.findViewById(R.id.set_logout);
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        //手势密码设置
        RelativeLayout gesturePwLayout = (RelativeLayout) rootView.findViewById(R.id.set_gesture_pw);
        gesturePwLayout.setOnClickListener(new GestureSetupListener(this));
        //悬浮按钮设置
        final Intent intent = new Intent(getActivity(), ServiceFloating.class);
        RadioGroup floatingBtn = (RadioGroup) rootView.findViewById(R.id.imSwithId);
        RadioButton close = (RadioButton) rootView.findViewById(R.id.imClosed);
        RadioButton open = (RadioButton) rootView.findViewById(R.id.imOpen);
        // The listener is attached before the saved state is applied below. Checking a button that
        // was not already checked therefore fires it, which starts or stops the service and saves
        // the same state again.
        floatingBtn.setOnCheckedChangeListener(new FloatingSwitchListener(this, intent));
        if (PrefsStore.getImShowState(this.getActivity())) {
            open.setChecked(true);
        } else {
            close.setChecked(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(Object event) {
        // Only the CheckVersionEnd state is acted on; other events and other download states are
        // ignored.
        if (event instanceof AppConfig.DownloadState) {
            AppConfig.DownloadState state = (AppConfig.DownloadState) event;
            if (state == AppConfig.DownloadState.CheckVersionEnd) {
                this.hideProgress();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network check is called with true here, whereas the listeners pass false. Being
        // offline or disconnected shows the setupValue19 text instead of the user name.
        if (!NetworkUtil.checkNetworkConnected(this.getActivity(), true) || !AppConfig.isOnline) {
            this.loginNameText.setText(getString(R.string.setupValue19));
        } else {
            this.loginNameText.setText(AppConfig.currentUser.userName);
        }
        //检查手势是否设置
        if (PrefsStore.getGesturePassword(getActivity()) == null) {
            gestureStateText.setText(R.string.setup_gesture_no);
        } else {
            gestureStateText.setText(R.string.setup_gesture_has);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
