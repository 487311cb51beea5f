/*
 * Builds a shared frame for scrolling screens that have a title bar. onCreate inflates one layout
 * holding the title bar, a progress bar, a gesture-verification overlay and a body container, and
 * subclasses add their own content to bodyContainer through the inflateBody variants. The
 * title-bar methods restyle the left and right TextViews and attach listener objects that are
 * given this activity. onResume shows the gesture overlay only when the flag set through
 * setGestureVerifyRequired and the login, stored-password, run-state and network checks all pass.
 * A ConnectionMonitor lives from onCreate to onDestroy, and the floating window service is
 * refreshed on every resume and stop.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

/**
 * 带标题栏的滚动界面基础类，抽象出这类Activity共有的操作
 * 
 */
public class NewBaseTitleScrollActivity extends SwipeBackActivity {


    /**
     * Created at the end of onCreate with a ScrollScreenStateListener and released in onDestroy
     * behind a null check.
     */
    private ConnectionMonitor connectionMonitor;

	private Context context;

	// 左边标头
	private TextView leftTitle;
	private TextView centerTitle;
	private TextView rightTitle;

	/** 整体布局引用 */
	protected ViewGroup baseLayout;
	/** 身体布局引用 */
	protected ViewGroup bodyContainer;

	/**
	 * Package-private, so listener classes in the same package can read them. The setters below
	 * ignore null, so once a listener is set it cannot be cleared through them.
	 */
	View.OnClickListener leftClickListener = null;
	View.OnClickListener centerClickListener = null;
	View.OnClickListener rightClickListener = null;
	View.OnClickListener extraClickListener = null;
	View.OnClickListener secondaryClickListener = null;
	/** 进度条 */
	private ProgressBar loadProgressBar = null;

	/** 手势验证界面 */
    private FrameLayout gestureVerifyLayout = null;
    
    /**手势验证面板*/
    private GesturePasswordPanel gestureVerifier = null;
    
    /**是否需要手势验证*/
    private boolean gestureVerifyRequired = false;
    
	/** 初始化标题栏界面 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去除title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature is requested above, before any content is set, because Android only
		// accepts window features before setContentView.
		super.onCreate(savedInstanceState);
		
		// Inflated with a null parent, and the whole tree becomes the activity content at
		// setContentView below.
		baseLayout = (ViewGroup) LayoutInflater.from(this).inflate(
				R.layout.new_base_scroll_layout, null);

		// Every inflateBody variant attaches its layout inside this container.
		bodyContainer = (ViewGroup) baseLayout.findViewById(R.id.baseBody);
		// 左标题
		leftTitle = (TextView) baseLayout.findViewById(R.id.leftTitleText);
		// 中间标题栏
		centerTitle = (TextView) baseLayout.findViewById(R.id.centerTitleText);
		// 右标题
		rightTitle = (TextView) baseLayout.findViewById(R.id.rightTitleText);
		// 加载栏
		loadProgressBar = (ProgressBar) baseLayout
				.findViewById(R.id.loadProgressBar);
		// 手势密码界面
		gestureVerifyLayout = (FrameLayout)baseLayout.findViewById(R.id.gesture_verify_layout);

		// The views above are looked up on baseLayout directly, so they resolve before this call.
		// Subclass findViewById calls work only after it.
		setContentView(baseLayout);
		
		// The overlay starts hidden, and onResume decides its real visibility each time the screen
		// comes to the front.
		gestureVerifyLayout.setVisibility(View.GONE);
		// 设置默认左Title
		setLeftBackButton();
		// The default right title is INVISIBLE rather than GONE, so it keeps its space in the bar
		// until a showRight method makes it visible.
		hideRightTitle();
		// The panel is given the whole frame, the overlay and this activity.
		gestureVerifier = new GesturePasswordPanel(baseLayout, gestureVerifyLayout, this);
		connectionMonitor = new ConnectionMonitor(this);
		connectionMonitor.setScreenStateListener(new ScrollScreenStateListener(this));
	}
	
	/**
	 * 显示进度条
	 */
	protected void showProgress() {
		// showProgress and hideProgress only switch the bar between VISIBLE and GONE. Calling
		// either one twice has no further effect.
		loadProgressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Read only in onResume. A subclass must call this before super.onResume for the current
	 * resume to use it, as the bid and buy-car screens do.
	 */
	protected void setGestureVerifyRequired(boolean verify){
	    this.gestureVerifyRequired = verify;
	}
	
	/**
	 * @param secondaryClickListener the secondaryClickListener to set
	 */
	protected void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
		// A null argument is ignored, so the previous listener stays in place.
		if(secondaryClickListener != null){
			this.secondaryClickListener = secondaryClickListener;
		}
	}

	/**
	 * 显示右边支付限额按钮
	 */
	protected void showPayLimitTitle() {
		if (rightTitle != null) {

			// Each showRight method follows the same steps: restyle the right title with its
			// background, make it visible, set its text and attach its own listener class.
			ViewStyler.applyRightStyle(this, rightTitle,
					R.drawable.title_right_paylimit_drawable_bg);
			rightTitle.setVisibility(View.VISIBLE);
			rightTitle.setText(R.string.payLimit);
			rightTitle.setOnClickListener(new ScrollSubmitClickListener(this));
		}
	}
	
	/**
	 * Showing the overlay also turns off swipe-back, so the screen cannot be swiped away while
	 * verification is up. Hiding the overlay turns swipe-back on again.
	 */
	private void setGestureVisible(boolean visible){
	    if(visible){
	    	gestureVerifyLayout.setVisibility(View.VISIBLE);
	    	setSwipeBackEnable(false);
	    }else{
	    	gestureVerifyLayout.setVisibility(View.GONE);
	    	setSwipeBackEnable(true);
	    }
	}

	/**
	 * 隐藏进度条
	 */
	protected void hideProgress() {
		loadProgressBar.setVisibility(View.GONE);
	}

	/**
	 * The layout is inflated with the given context's inflater into bodyContainer. When the
	 * context is null, nothing is added.
	 */
	protected void inflateBodyWithContext(Context activityContext, int resource) {
		if (activityContext != null) {
			LayoutInflater.from(activityContext).inflate(resource,
					bodyContainer);
		}
	}

	/**
	 * 加载中间布局
	 * 
	 * @param resource
	 */
	protected void inflateBody(int resource) {

		// Passing bodyContainer as the root attaches the inflated views to it. Each call adds more
		// children and removes nothing.
		LayoutInflater.from(this).inflate(resource, bodyContainer);
	}

	/**
	 * 加载中间布局
	 * 
	 * @param resource
	 * @param centerTitle
	 */
	protected void inflateBodyWithTitle(int resource, String centerTitle) {

		LayoutInflater.from(this).inflate(resource, bodyContainer);

		setCenterTitle(centerTitle);
	}

	protected void inflateBodyWithSweetText(int layout, String centerTitle,
			String sweetText, int spanStart) {

		// The body is inflated before the text check, so even with null or empty sweetText the
		// layout is still added. In that case the method returns before setting the center title,
		// which keeps its previous text.
		LayoutInflater.from(this).inflate(layout, bodyContainer);

		if (sweetText == null || sweetText.length() == 0)
			return;

		// Searches the whole activity content, so the "sweet" view must exist in the layout just
		// inflated or elsewhere in the frame. If it does not, no span or title is set.
		TextView sweet = (TextView) findViewById(R.id.sweet);

		if (sweet != null) {
			SpannableString string = new SpannableString(sweetText);
			int end = sweetText.length();

			// spanStart splits the text into two styles. For example, with "Tip: read" (length 9)
			// and spanStart 4, [0,4) gets text_style0 and [4,9) gets text_style1. spanStart must
			// lie between 0 and the length, or setSpan throws IndexOutOfBoundsException.
			string.setSpan(new TextAppearanceSpan(this, R.style.text_style0),
					0, spanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			string.setSpan(new TextAppearanceSpan(this, R.style.text_style1),
					spanStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sweet.setText(string, TextView.BufferType.SPANNABLE);

			setCenterTitle(centerTitle);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (connectionMonitor != null) {
			connectionMonitor.release();
		}
	}

	@Override
	protected void onPause() {
		// Hides the soft keyboard using the focused view's window token. HIDE_NOT_ALWAYS leaves it
		// open if it was shown with SHOW_FORCED. When nothing has focus, nothing is hidden.
		super.onPause();
		// 让软件盘默认隐藏
		if (getCurrentFocus() != null)
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * @param centerTitle
	 *            the centerTitle to set
	 */
	protected void setCenterTitle(String centerTitle) {
		if (this.centerTitle != null) {
			if (centerTitle != null) {
				// A null title becomes an empty string, which clears the previous title.
				this.centerTitle.setText(centerTitle + "");
			} else {
				this.centerTitle.setText("");
			}
		}
	}

	/**
	 * 按信用等级设置左边标题
	 * 
	 * @param title
	 */
	protected void setLeftTitle(String title) {
		if (this.leftTitle != null) {
			int resource = 0;

			// Only the empty cases pass a level to the resource lookup, using "0" for null, "" or
			// "0". Any other title is ignored, and the current user's creditLevel is used instead.
			// For example, setLeftTitle("3") shows the background for
			// AppConfig.currentUser.creditLevel, not for 3. No text is set on the view.
			if (title == null || title.equals("0") || title.equals("")) {
				resource = ResourceMapper.creditLeftBackgroundId("0");
			} else {
				resource = ResourceMapper.creditLeftBackgroundId(AppConfig.currentUser.creditLevel
						+ "");
			}
			ViewStyler.applyLeftStyle(this, leftTitle, resource);
			this.leftTitle.setOnClickListener(new CreditLevelClickListener(this));
		}
	}

	/**
	 * 左边上一步按钮设置
	 */
	protected void setLeftBeforeTitle() {
		if (this.leftTitle != null) {
			// Differs from setLeftBackButton only in its text and in using TitleLeftClickListener
			// instead of TitleBackClickListener.
			leftTitle.setText(getString(R.string.before));

			ViewStyler.applyLeftStyle(this, leftTitle,
					R.drawable.title_left_return_drawable_bg);

			this.leftTitle.setOnClickListener(new TitleLeftClickListener(this));
		}
	}

	/**
	 * 左边返回按钮设置
	 */
	protected void setLeftBackButton() {
		if (this.leftTitle != null) {
			leftTitle.setText(getString(R.string.back));

			ViewStyler.applyLeftStyle(this, leftTitle,
					R.drawable.title_left_return_drawable_bg);

			// onCreate applies this as the default left title.
			this.leftTitle.setOnClickListener(new TitleBackClickListener(this));
		}
	}

	/**
	 * 设置左边按钮监听器
	 */
	protected void setLeftClickListener(View.OnClickListener listener) {
		if (listener != null) {
			this.leftClickListener = listener;
		}
	}

	/**
	 * 设置中间按钮监听器
	 */
	protected void setCenterClickListener(View.OnClickListener listener) {
		if (listener != null) {
			this.centerClickListener = listener;
		}
	}

	/**
	 * 设置右边按钮监听器
	 */
	protected void setRightClickListener(View.OnClickListener listener) {
		if (listener != null) {
			this.rightClickListener = listener;
		}
	}

	/**
	 * 设置Extra按钮监听器
	 */
	protected void setExtraClickListener(View.OnClickListener listener) {
		if (listener != null) {
			this.extraClickListener = listener;
		}
	}

	/**
	 * 隐藏右标题
	 */
	protected void hideRightTitle() {
		if (this.rightTitle != null) {
			rightTitle.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 右边下一步按钮设置
	 */
	protected void showRightNextButton() {
		if (rightTitle != null) {

			ViewStyler.applyRightStyle(this, rightTitle,
					R.drawable.title_right_next_drawable_bg);
			rightTitle.setVisibility(View.VISIBLE);
			rightTitle.setText(R.string.registerTextInfo4);
			rightTitle.setOnClickListener(new TitleRightClickListener(this));
		}
	}

	/**
	 * 设置右边投诉按钮
	 */
	protected void showRightComplaintButton() {
		if (rightTitle != null) {

			ViewStyler.applyRightStyle(this, rightTitle,
					R.drawable.title_right_compaints_drawable_bg);
			rightTitle.setVisibility(View.VISIBLE);
			rightTitle.setText(R.string.textInfo57);
			rightTitle.setOnClickListener(new ComplaintsClickListener(this));
		}
	}

	/**
	 * 右边提交按钮设置
	 */
	protected void showRightSubmitButton() {
		if (rightTitle != null) {
			ViewStyler.applyRightStyle(this, rightTitle,
					R.drawable.title_right_submit_drawable_bg);
			rightTitle.setVisibility(View.VISIBLE);
			rightTitle.setText(R.string.submitInfo);
			// The submit button's click goes to TitleMiddleClickListener, not to a right-side
			// listener class.
			rightTitle.setOnClickListener(new TitleMiddleClickListener(this));
		}

	}

	protected void showRightShareButton() {
		if (rightTitle != null) {
			ViewStyler.applyRightStyle(this, rightTitle,
					R.drawable.title_right_shared_drawable_bg);
			rightTitle.setVisibility(View.VISIBLE);
			// Sets no text, so the right title keeps whatever text an earlier showRight call gave
			// it.
			rightTitle.setOnClickListener(new ShareClickListener(this));
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The && chain stops at the first false condition, so checkNetworkConnected runs only when
		// the other four pass. Any failure hides the overlay and turns swipe-back on again.
		if(gestureVerifyRequired && AppConfig.isOnline && PrefsStore.getGesturePassword(this) != null && PrefsStore.getAppRunState(this) && NetworkUtil.checkNetworkConnected(this,true)){
		    setGestureVisible(true);
		}else{
		    setGestureVisible(false);
		}
		// Called on resume and again on stop, so the floating service is refreshed each time this
		// screen enters or leaves the foreground.
		FloatingWindowManager.refreshFloatingService(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FloatingWindowManager.refreshFloatingService(this);
	}
	
}
