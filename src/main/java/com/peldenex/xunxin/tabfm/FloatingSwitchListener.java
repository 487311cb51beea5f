/*
 * Radio-group handler that turns the floating-button service on or off and saves the choice.
 * Checking imClosed stops the service using the shared intent and stores false; checking imOpen
 * starts it and stores true. Any other checked id does nothing.
 */
package com.peldenex.xunxin.tabfm;

import android.content.Intent;
import android.widget.RadioGroup;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.prefs.PrefsStore;

class FloatingSwitchListener implements RadioGroup.OnCheckedChangeListener {
    private final SetupFragment fragment;
    private final Intent intent;

    FloatingSwitchListener(SetupFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.imClosed) {
            fragment.getActivity().stopService(intent);
            PrefsStore.saveImShowState(false, fragment.getActivity());
        } else if (checkedId == R.id.imOpen) {
            fragment.getActivity().startService(intent);
            PrefsStore.saveImShowState(true, fragment.getActivity());
        }
    }
}
