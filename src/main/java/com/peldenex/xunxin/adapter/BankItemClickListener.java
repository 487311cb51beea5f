package com.peldenex.xunxin.adapter;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.activity.NewBanksProductListActivity;

/**
 * Opens the product list of the clicked bank, titled with the bank's name.
 */
class BankItemClickListener implements View.OnClickListener {

	final BankListAdapter adapter;
	private final int position;

	BankItemClickListener(BankListAdapter a, int position) {
		adapter = a;
		// The position is fixed when the row is bound, and getView sets a fresh listener on every
		// call.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, NewBanksProductListActivity.class);
		intent.putExtra("titleName", adapter.items.get(position).title);
		// The whole Notice travels in the Intent, so Notice must stay Serializable or Parcelable
		// for this call to compile.
		intent.putExtra("serializable", adapter.items.get(position));
		adapter.activity.startActivity(intent);
	}
}
