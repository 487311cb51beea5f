/*
 * Forwards a tap on a main page row to the adapter's ValueCallback with the bound position and the
 * tapped view, and does nothing when no callback is set.
 */
package com.peldenex.xunxin.adapter;

import android.view.View;

class MainPageItemClickListener  implements View.OnClickListener{

	final MainPageInvestmentAdapter adapter;
	private final int position;

	MainPageItemClickListener(MainPageInvestmentAdapter a, int position){
		adapter = a;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.itemClickListener != null){
			adapter.itemClickListener.onResult(position, v);
		}
	}
}
