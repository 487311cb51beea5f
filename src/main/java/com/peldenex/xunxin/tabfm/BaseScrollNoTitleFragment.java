/*
 * Base fragment for scrolling pages with no title bar. onCreate inflates new_base_scroll_no_title
 * once and keeps its body container and progress bar, and onCreateView returns that same frame.
 * Subclasses swap the body through showContent, loadLayout or loadLayoutWithTitle. Unlike the
 * titled bases, there is no gesture overlay and resume does nothing extra. The centerTitle
 * arguments are accepted but never read.
 */
package com.peldenex.xunxin.tabfm;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldenex.xunxin.R;

public class BaseScrollNoTitleFragment extends AnalyticsFragment {

    protected ViewGroup baseLayout;
    protected ViewGroup bodyContainer;
    private ProgressBar progressBar = null;

    public BaseScrollNoTitleFragment() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseLayout = (ViewGroup) android.view.LayoutInflater.from(getActivity()).inflate(R.layout.new_base_scroll_no_title, null);
        bodyContainer = (ViewGroup) baseLayout.findViewById(R.id.baseBody);
        progressBar = (ProgressBar) baseLayout.findViewById(R.id.loadProgressBar);
    }

    /**
     * Inflating the body first lets setSweetText find a sweet view that lives inside the new body.
     */
    public void showContent(int layout, String centerTitle, String sweet, final int firstTxtLen) {
        inflateBody(layout);
        setSweetText(sweet, firstTxtLen);
    }

    /**
     * 加载布局，不设置任何内容
     */
    public void loadLayout(int layout) {
        inflateBody(layout);
    }

    private void inflateBody(int layout) {
        // Parentless inflation drops the layout root's layout_ attributes, and addView supplies
        // defaults. removeAllViews keeps only the newest body. A null container discards the view.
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
    }

    /**
     * 暂时只能整块整块的换元素，无法替换局部
     */
    private void setSweetText(String sweet, int firstTxtLen) {
        // Null or empty text is ignored and the sweet view keeps its current content.
        if (sweet == null || sweet.length() == 0) {
            return;
        }
        TextView content = (TextView) baseLayout.findViewById(R.id.sweet);
        if (content != null) {
            SpannableString spannableString = new SpannableString(sweet);
            int end = sweet.length();
            // firstTxtLen divides the text between two styles. For "Total: 42" and 6, the first
            // six characters use text_style0 and the remaining three use text_style1. An index
            // outside 0 to length makes setSpan throw.
            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_style0), 0, firstTxtLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_style1), firstTxtLen, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    protected void showProgress() {
        // Relies on onCreate having set progressBar.
        progressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the frame built in onCreate; no inflation happens here.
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
