/*
 * Opens NewBlackListDetailsActivity for one row of a BlackListAdapter, reading the record at the
 * position fixed when the row was bound. It passes the record's order as "titleName" and the
 * record itself under "serializable", so the cast needs ExtendedRecord to implement Serializable.
 */
package com.peldenex.xunxin.adapter;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.activity.NewBlackListDetailsActivity;

import java.io.Serializable;

class BlackListItemClickListener implements View.OnClickListener{
	
	final BlackListAdapter adapter;
	private final int position;

	BlackListItemClickListener(BlackListAdapter a, int position){
		adapter = a;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, NewBlackListDetailsActivity.class);
		intent.putExtra("titleName", adapter.items.get(position).order);
		intent.putExtra("serializable", (Serializable) adapter.items.get(position));
		adapter.activity.startActivity(intent);
	}
}
