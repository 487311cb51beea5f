package com.peldenex.xunxin.activity;

import android.view.View;

/**
 * Tapping the text beside the protocol box ticks or clears the box.
 */
class AgreeProtocolClickListener implements View.OnClickListener
{
	final NewRegisterActivity activity;

	AgreeProtocolClickListener(NewRegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// setChecked fires the box's own change listener when the state flips, just as a tap on
		// the box would.
		activity.protocolCheckBox.setChecked(!activity.protocolCheckBox.isChecked());
	}
}
