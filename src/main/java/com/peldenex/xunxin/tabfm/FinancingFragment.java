/*
 * Hosts the financing form tab. onCreateView builds a FinancingForm wired to FinancingCallback,
 * then hides the form and shows the submit prompt. onResume picks the prompt through
 * setGestureVisible, based on network state, AppConfig.isOnline and AppConfig.balance, and then
 * makes the form visible. setGestureVisible swaps the styled prompt text and the detail button's
 * label and click target between the modify-info pair and the check-history pair. It needs
 * onCreateView to have set the views before onResume runs.
 */
package com.peldenex.xunxin.tabfm;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.forms.FinancingForm;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.AppLog;

public class FinancingFragment extends BaseScrollFragment {
    private View rootView;
    private TextView sweetText;
    private TextView detailButton;
    /**
     * Created in onCreateView; onResume and FinancingCallback both use it, so they depend on the
     * view having been built.
     */
    FinancingForm financingController;
    int state = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFragmentName("TabFmFinancing");
        super.onCreate(savedInstanceState);
        loadLayoutWithTitle(R.layout.new_financing_layout, getString(R.string.financing));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppLog.logError("data_type:" + AppConfig.currentUser.contactJob);
        // Offline by either check, so show the submit prompt and the form.
        if (!NetworkUtil.checkNetworkConnected(getActivity(), true) || !AppConfig.isOnline) {
            setGestureVisible(false);
            financingController.setLayoutVisible(true);
        } else {
            // Reached only when both checks say online; the modify-info prompt shows unless
            // AppConfig.balance is in progress.
            setGestureVisible(!ResourceMapper.isStateInProgress(AppConfig.balance));

            // Every path here leaves the form visible. The first branch passes true, and the
            // second is reached only when isStateInProgress is true, so its argument is also true.
            // For example, a balance in progress gives a hidden gesture and a visible form.
            if (!AppConfig.isOnline || !ResourceMapper.isStateInProgress(AppConfig.balance) ||
                    !NetworkUtil.checkNetworkConnected(getActivity(), true)) {
                financingController.setLayoutVisible(true);
            } else {
                financingController.setLayoutVisible(ResourceMapper.isStateInProgress(AppConfig.balance));
            }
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        sweetText = (TextView) rootView.findViewById(R.id.sweet);
        detailButton = (TextView) rootView.findViewById(R.id.onePageFinaclingDetailButton);

        financingController = new FinancingForm(getActivity(), rootView, new FinancingCallback(this));
        // Starts with the form hidden and the check-history prompt until onResume evaluates
        // network and balance.
        financingController.setLayoutVisible(false);
        setGestureVisible(false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Both prompt strings must be at least five characters long, because the first five characters
     * get text_style0 and the rest get text_style1; a shorter string makes setSpan throw. Each
     * call replaces the button's click listener with a new one.
     */
    public void setGestureVisible (boolean visible) {
        if (visible) {
            SpannableString span = new SpannableString(getString(R.string.userInfoStateDescribe0));
            int length = getString(R.string.userInfoStateDescribe0).length();
            span.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_style0), 0, 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_style1), 5, length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            sweetText.setText(span, TextView.BufferType.SPANNABLE);

            detailButton.setText(getString(R.string.modifyInfo));
            detailButton.setOnClickListener(new ModifyInfoClickListener(this));
        } else {
            SpannableString span = new SpannableString(getString(R.string.sweetPromptFinacing));
            int length = getString(R.string.sweetPromptFinacing).length();
            span.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_style0), 0, 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_style1), 5, length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            sweetText.setText(span, TextView.BufferType.SPANNABLE);

            detailButton.setText(getString(R.string.checkHistory));
            detailButton.setOnClickListener(new CheckHistoryClickListener(this));
        }
    }
}
