/*
 * A base screen that wraps each subclass layout in a common frame. The frame has a title bar with
 * left, centre and right text buttons, a progress bar and a hidden gesture password overlay.
 * Subclasses call one of the initView variants to inflate their body into bodyContentView. They
 * then call the show methods to set up the right-hand button, each of which hands its click to a
 * listener object holding this activity. On every resume the overlay is shown only when the
 * subclass asked for gesture checks and the stored state allows it. A ConnectionMonitor listener
 * is registered in onCreate and released in onDestroy.
 */
package com.peldenex.xunxin.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.example.swipe_backactivity_master_library.SwipeBackActivity;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ConnectionMonitor;
import com.peldenex.xunxin.common.FloatingWindowManager;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.common.ViewStyler;
import com.peldenex.xunxin.gesturepassword.GesturePasswordPanel;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.prefs.PrefsStore;

public class NewBaseTitleActivity extends SwipeBackActivity {
	private TextView center;
	private TextView left;
	protected ViewGroup topContentView;
	protected ViewGroup bodyContentView;
	private TextView right;
	View.OnClickListener onBackClickListener = null;
	View.OnClickListener onNextClickListener = null;
	View.OnClickListener onPayLimitClickListener = null;
	View.OnClickListener onSubmitClickListener = null;
	View.OnClickListener onDeleteClickListener = null;
	private FrameLayout gesture_verify_layout = null; // 手势密码显示
	private GesturePasswordPanel gestureVerifyView = null; // 手势密码视图
	private boolean isGestureVerify = false; // 显示手势密码标志
	private ProgressBar pb = null;
	View.OnClickListener onCancelGestureClickListener = null;
	protected String sharedUrl = null;
	protected String sharedContents = null;	
    private ConnectionMonitor checkScreenState; //监听锁屏状态
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content view is set, so this
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉默认的标题
		super.onCreate(savedInstanceState);
		// Inflated with no parent so it can become the whole content view; subclass layouts go
		// inside bodyContentView.
		topContentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.new_base_layout,null);
		bodyContentView = (ViewGroup) topContentView.findViewById(R.id.baseBody);
		left = (TextView) topContentView.findViewById(R.id.leftTitleText);
		center = (TextView) topContentView.findViewById(R.id.centerTitleText);
		right = (TextView) topContentView.findViewById(R.id.rightTitleText);
		pb = (ProgressBar) topContentView.findViewById(R.id.loadProgressBar);
		gesture_verify_layout = (FrameLayout) topContentView.findViewById(R.id.gesture_verify_layout);
		setContentView(topContentView);
		
		// The overlay is hidden here; onResume decides whether it is shown.
		gesture_verify_layout.setVisibility(View.GONE);
		showBack();
		hideShared();
		gestureVerifyView = new GesturePasswordPanel(topContentView, gesture_verify_layout, this);	
		checkScreenState=new ConnectionMonitor(this); //创建对象
		// The listener stays registered until onDestroy calls unregisterListener.
		checkScreenState.registerListener(new BaseScreenStateListener(this)); //注册监听手机解锁事件
	}
	/** 标志为true时显示手势密码画面，否则隐藏 */
	private void showGestureVerify(boolean flag) {
		if (flag) {
			gesture_verify_layout.setVisibility(View.VISIBLE);
			setSwipeBackEnable(false); //不支持滑动
		} else {
			gesture_verify_layout.setVisibility(View.GONE);
			setSwipeBackEnable(true); //支持滑动
		}
	}

	protected void showProgressBar() {
		pb.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the flag only; it takes effect at the next onResume.
	 */
	protected void isGestureVerify(boolean isVisible) {
		this.isGestureVerify = isVisible;

	}

	protected void hideProgressBar() {
		pb.setVisibility(View.GONE);
	}

	/**
	 * A null context inflates nothing and leaves the body empty.
	 */
	protected void initView(Context context, int resource) {
		if (context != null)
			LayoutInflater.from(context).inflate(resource, bodyContentView);
	}

	protected void initView(int resource) {
		LayoutInflater.from(this).inflate(resource, bodyContentView);
	}

	protected void initView(int resource, String title) {
		LayoutInflater.from(this).inflate(resource, bodyContentView);
		setTitleName(title);
	}

	/**
	 * The sweet text is split at index: e.g. "abcdefgh" with index 3 gives text_style0 on 0..3 and
	 * text_style1 on 3..8, so index must lie between 0 and the text length. If sweetText is null
	 * or empty, or the layout has no R.id.sweet view, the method returns after inflating, and the
	 * title is not set.
	 */
	protected void initSweetView(int resource, String title, String sweetText,
                                 int index) {
		LayoutInflater.from(this).inflate(resource, bodyContentView);
		if (sweetText == null || sweetText.length() == 0)
			return;
		TextView textView = (TextView) findViewById(R.id.sweet);
		if (textView != null) {
			SpannableString sweet = new SpannableString(sweetText);
			int length = sweetText.length();
			sweet.setSpan(new TextAppearanceSpan(this, R.style.text_style0), 0,
					index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sweet.setSpan(new TextAppearanceSpan(this, R.style.text_style1),
					index, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.setText(sweet, BufferType.SPANNABLE);
			setTitleName(title);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null-checked so onDestroy does not fail when the monitor was never created.
		if(checkScreenState!=null){
			checkScreenState.unregisterListener();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	protected void setTitleName(String title) {
		if (center == null)
			return;
		// A null title clears the text instead of showing "null".
		if (title == null) {
			center.setText("");
		} else {
			center.setText(title + "");
		}
	}

	/**
	 * The argument only chooses between the "0" icon and the current user's icon. For any other
	 * value, e.g. showStar("3"), the icon comes from AppConfig.currentUser.creditLevel, not from
	 * the argument.
	 */
	protected void showStar(String creditLevel) {
		if (left == null)
			return;
		int resId;
		if (creditLevel == null || creditLevel.equals("0")
				|| creditLevel.equals("")) {
			resId = ResourceMapper.creditLeftBackgroundId("0");
		} else {
			resId = ResourceMapper
					.creditLeftBackgroundId(AppConfig.currentUser.creditLevel+"");
		}
		ViewStyler.applyStyle(this, left, resId);
		left.setOnClickListener(new CreditLevelClickListener2(this));
	}
	/** 显示图标 */
	protected void showBack() {
		if (left == null)
			return;
		// Sets up the default left button as a back button; onCreate calls this for every screen.
		left.setText(NewBaseTitleActivity.this.getString(R.string.back));
		ViewStyler.applyStyle(this, left, R.drawable.title_left_return_drawable_bg);
		left.setOnClickListener(new BaseBackClickListener(this));
	}

	protected void setBackOnClick(View.OnClickListener listener) {
		// A null listener is ignored, so the one set before stays in place; the same holds for the
		// other set...OnClick methods below.
		if (listener != null)
			onBackClickListener = listener;
	}

	protected void setNextOnClick(View.OnClickListener listener) {
		if (listener != null)
			onNextClickListener = listener;
	}

	protected void setPayLimitOnClick(View.OnClickListener listener) {
		if (listener != null)
			onPayLimitClickListener = listener;
	}

	protected void setDeleteOnClick(View.OnClickListener listener) {
		if (listener != null)
			onDeleteClickListener = listener;
	}

	protected void setSubmitOnClick(View.OnClickListener listener) {
		if (listener != null)
			onSubmitClickListener = listener;
	}

	protected void hideShared() {
		if (right == null)
			return;
		// INVISIBLE keeps the right button's space in the title bar, so the centre title does not
		// shift.
		right.setVisibility(View.INVISIBLE);
	}

	protected void showPayLimit() {
		if (right == null)
			return;
		ViewStyler.applyRightStyle(this, right, R.drawable.title_right_paylimit_drawable_bg);
		right.setVisibility(View.VISIBLE);
		right.setText(R.string.payLimit);
		right.setOnClickListener(new BasePayLimitClickListener(this));
	}

	protected void setCancelGestureOnClick(View.OnClickListener listener) {
		if (listener != null)
			onCancelGestureClickListener = listener;
	}

	protected void showCancelGesture() {
		if (right == null)
			return;
		ViewStyler.applyRightStyle(this, right, R.drawable.title_right_paylimit_drawable_bg);
		right.setVisibility(View.VISIBLE);
		right.setText(R.string.setup_gesture_cancel);
		right.setOnClickListener(new BaseCancelGestureClickListener(this));
	}

	protected void showNext() {
		if (right == null)
			return;
		ViewStyler.applyRightStyle(this, right, R.drawable.title_right_next_drawable_bg);
		right.setVisibility(View.VISIBLE);
		right.setText(R.string.registerTextInfo4);
		right.setOnClickListener(new BaseNextClickListener(this));
	}
	// 投诉
	protected void showComplaints() {
		if (right == null)
			return;
		ViewStyler.applyRightStyle(this, right,
				R.drawable.title_right_compaints_drawable_bg);
		right.setVisibility(View.VISIBLE);
		right.setText(R.string.textInfo57);
		right.setOnClickListener(new ComplaintClickListener(this));
	}

	protected void showSubmit() {
		if (right == null)
			return;
		ViewStyler.applyRightStyle(this, right, R.drawable.title_right_submit_drawable_bg);
		right.setVisibility(View.VISIBLE);
		right.setText(R.string.submitInfo);
		right.setOnClickListener(new BaseSubmitClickListener(this));
	}

	/**
	 * Stores the share link and text in the protected fields so subclasses can read them.
	 */
	protected void setSharedUrl(String url, String contents) {
		sharedUrl = url;
		sharedContents = contents;
	}

	protected void showShared() {
		if (right == null)
			return;
		ViewStyler.applyRightStyle(this, right, R.drawable.title_right_shared_drawable_bg);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(new BaseShareDialogClickListener(this));
	}

	protected void showShared(String sharedNum) {
		if (right == null)
			return;
		ViewStyler.applyRightStyle(this, right, R.drawable.title_right_shared_drawable_bg);
		right.setVisibility(View.VISIBLE);
		// The count is shown as the button text; a null value shows as "null" through string
		// concatenation.
		right.setText(sharedNum + "");
		right.setOnClickListener(new BaseShareClickListener(this));
	}

	protected void showDelete() {
		if (right == null)
			return;
		ViewStyler.applyRightStyle(this, right, R.drawable.mm_title_remove);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(new BaseDeleteClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
        // All five checks must pass: the subclass flag, the online flag, a stored gesture
        // password, the stored app run state and a live network connection. The && operators
        // short-circuit, so the network check runs only after the first four have passed.
        if(this.isGestureVerify&&AppConfig.isOnline&&PrefsStore.getGesturePassword(NewBaseTitleActivity.this)!=null&&
        		PrefsStore.getAppRunState(NewBaseTitleActivity.this)&&NetworkUtil.checkNetworkConnected(NewBaseTitleActivity.this, true)){
            showGestureVerify(true);
        }else{
            showGestureVerify(false);
        }
        
		// The floating window service is refreshed here and again in onStop, so it is updated both
		// when the screen appears and when it leaves.
		FloatingWindowManager.refreshFloatingService(this);
		
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FloatingWindowManager.refreshFloatingService(this);
	}
}
