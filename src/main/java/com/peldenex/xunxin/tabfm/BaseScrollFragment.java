/*
 * Base fragment for scrolling pages. onCreate inflates new_base_scroll_layout once into a frame
 * holding a title bar, a body container, a progress bar and a hidden gesture-password overlay, and
 * onCreateView returns that frame. Subclasses such as SetupFragment put their page into the body
 * via showContent, loadLayout or loadLayoutWithTitle. Each resume refreshes the overlay panel's
 * phone number, redraws the left title from the current user's credit level, wires that title to
 * CreditLevelListener and recomputes the overlay's visibility. onActivityCreated wires the right
 * title to ShareClickListener, and everything depends on onCreate having run first.
 */
package com.peldenex.xunxin.tabfm;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.common.ViewStyler;
import com.peldenex.xunxin.gesturepassword.GesturePasswordPanel;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.prefs.PrefsStore;

public class BaseScrollFragment extends AnalyticsFragment {

    protected ViewGroup baseLayout;
    protected TextView leftTitleView;
    protected TextView centerTitleView;
    protected TextView rightTitleView;
    protected ViewGroup bodyContainer;
    private ProgressBar progressBar = null;

    //手势密码
    private FrameLayout gestureLayout = null;
    private GesturePasswordPanel gestureVerifier = null;
    /**
     * False by default; a subclass must call setGestureEnabled(true) before onResume for the
     * overlay to ever appear.
     */
    private boolean gestureEnabled = false;

    public BaseScrollFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The panel is refreshed before super.onResume. The null check guards the case where
        // onCreate has not built the panel.
        if (gestureVerifier != null) {
            gestureVerifier.refreshPhoneNumber();
        }
        super.onResume();
        setLeftTitle(AppConfig.currentUser.creditLevel);
        // Visible only if all five checks pass: gesture enabled, user online, a gesture password
        // stored, a true run state, and a live connection. Otherwise the overlay is hidden again,
        // so a change in any of these takes effect on the next resume.
        if (gestureEnabled && AppConfig.isOnline && (PrefsStore.getGesturePassword(getActivity()) != null) && PrefsStore.getAppRunState(getActivity()) &&
                NetworkUtil.checkNetworkConnected(getActivity(), false)) {
            setGestureVisible(true);
        } else {
            setGestureVisible(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRightTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once with no parent; the same frame is returned from onCreateView and searched by
        // every findViewById below.
        baseLayout = (ViewGroup) android.view.LayoutInflater.from(getActivity()).inflate(R.layout.new_base_scroll_layout, null);
        bodyContainer = (ViewGroup) baseLayout.findViewById(R.id.baseBody);
        progressBar = (ProgressBar) baseLayout.findViewById(R.id.loadProgressBar);

        leftTitleView = (TextView) baseLayout.findViewById(R.id.leftTitleText);
        centerTitleView = (TextView) baseLayout.findViewById(R.id.centerTitleText);
        rightTitleView = (TextView) baseLayout.findViewById(R.id.rightTitleText);

        //初始化手势密码区域的面板
        this.gestureLayout = (FrameLayout) baseLayout.findViewById(R.id.gesture_verify_layout);
        // Starts hidden; only the onResume decision shows it.
        gestureLayout.setVisibility(View.GONE);
        this.gestureVerifier = new GesturePasswordPanel(baseLayout, gestureLayout, this.getActivity());
    }

    private void setGestureVisible(boolean visible) {
        if (visible) {
            gestureLayout.setVisibility(View.VISIBLE);
        } else {
            gestureLayout.setVisibility(View.GONE);
        }
    }

    protected void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    /**
     * 添加内容
     */
    public void showContent(final int layout, String centerTitle, String sweet, final int firstTxtLen) {
        // The body is swapped in before the sweet text is set, because setSweetText searches the
        // whole frame, including the new body, for the sweet view.
        inflateBody(layout);
        setCenterTitle(centerTitle);
        setSweetText(sweet, firstTxtLen);
    }

    /**
     * 加载布局，不设置任何内容
     */
    public void loadLayout(int layout) {
        inflateBody(layout);
    }

    private void inflateBody(int layout) {
        // The null parent means the layout root's layout_ attributes are dropped and addView
        // applies defaults. Clearing first keeps a single body child. With no bodyContainer, the
        // inflated view is discarded.
        ViewGroup container = (ViewGroup) LayoutInflater.from(getActivity()).inflate(layout, null);
        if (bodyContainer != null) {
            bodyContainer.removeAllViews();
            bodyContainer.addView(container);
        }
    }

    /**
     * 加载布局
     */
    public void loadLayoutWithTitle(int layout, String centerTitle) {
        inflateBody(layout);
        setCenterTitle(centerTitle);
    }

    protected void setCenterTitle(String title) {
        if (centerTitleView != null) {
            // A null title is shown as the text null, because of the string concatenation.
            centerTitleView.setText("" + title);
        }
    }

    /**
     * 暂时只能整块整块的换元素，无法替换局部
     */
    private void setSweetText(String sweet, int firstTxtLen) {
        // Nothing is restyled when the text is null or empty.
        if (sweet == null || sweet.length() == 0) {
            return;
        }
        TextView content = (TextView) baseLayout.findViewById(R.id.sweet);
        if (content != null) {
            SpannableString spannableString = new SpannableString(sweet);
            int end = sweet.length();
            // Two adjacent spans split the text at firstTxtLen. With "Total: 42" and 6, "Total:"
            // takes text_style0 and " 42" takes text_style1. A firstTxtLen below 0 or past the
            // length makes setSpan throw.
            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_style0), 0,
                    firstTxtLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_style1), firstTxtLen,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    protected void setLeftTitle(String level) {
        if (leftTitleView != null) {
            int resId;
            // Null, empty and "0" all select the level-"0" resource; otherwise the key is the
            // current user's creditLevel as a string.
            if ((level == null) || (level.equals("0")) || (level.equals(""))) {
                resId = ResourceMapper.creditLeftBackgroundId("0");
            } else {
                resId = ResourceMapper.creditLeftBackgroundId(AppConfig.currentUser.creditLevel + "");
            }
            ViewStyler.setLeftBackground(getActivity(), leftTitleView, resId);
            leftTitleView.setText(R.string.star);
            // Tapping the left title opens the credit-level introduction page; the listener is
            // replaced on each resume.
            leftTitleView.setOnClickListener(new CreditLevelListener(this));
        }
    }

    protected void setRightTitle() {
        if (rightTitleView != null) {
            ViewStyler.setRightBackground(getActivity(), rightTitleView, R.drawable.title_right_shared_drawable_bg);
            rightTitleView.setText(R.string.shared);
            // Tapping the right title hands the activity to ShareHelper.shareApp.
            rightTitleView.setOnClickListener(new ShareClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hands back the frame from onCreate, so the view is never inflated here.
        return baseLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
