/*
 * Click handler that ends the bidding screen with RESULT_OK. It returns the activity's bidMinimum
 * value under the "state" extra to the screen that started it for a result.
 */
package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BiddingConfirmClickListener implements View.OnClickListener {
	final NewBiddingActivity activity;

	BiddingConfirmClickListener(NewBiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("state", activity.bidMinimum);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
