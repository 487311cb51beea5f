package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the user protocol page (a bundled asset) in the web screen, titled with the link's text.
 */
class ProtocolClickListener implements View.OnClickListener
{
	final NewRegisterActivity activity;

	ProtocolClickListener(NewRegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(activity, NewXunXinWebActivity.class);
		intent.putExtra("url", "file:///android_asset/Protocol.html");
		// The listener must sit on a TextView, because the cast throws for any other view. Its
		// text becomes the page title.
		intent.putExtra("titleName", ((TextView) view).getText().toString());
		activity.startActivity(intent);
	}
}
