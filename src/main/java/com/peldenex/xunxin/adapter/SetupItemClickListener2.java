/*
 * Opens NewBanksProductDetailActivity for the ProductInfo at the row position captured when the
 * row was bound, passing it under the "serializable" extra; the cast needs ProductInfo to
 * implement Serializable.
 */
package com.peldenex.xunxin.adapter;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.activity.NewBanksProductDetailActivity;

import java.io.Serializable;

class SetupItemClickListener2 implements View.OnClickListener{
	
	final SetupAdapter adapter;
	private final int position;

	SetupItemClickListener2(SetupAdapter a, int position){
		adapter = a;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, NewBanksProductDetailActivity.class);
		intent.putExtra("serializable", (Serializable) adapter.items.get(position));
		adapter.activity.startActivity(intent);
	}
}
