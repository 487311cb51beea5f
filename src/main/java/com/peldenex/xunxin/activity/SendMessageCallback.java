/*
 * Receives the result of sending a chat message and only writes a success or failure line to the
 * log. Progress is ignored and the UI is not touched.
 */
package com.peldenex.xunxin.activity;

import android.util.Log;

import com.easemob.EMCallBack;

class SendMessageCallback implements EMCallBack
{
	final NewXunXinChatIMActivity activity;

	SendMessageCallback(NewXunXinChatIMActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress, String status)
	{

	}

	@Override
	public void onSuccess()
	{
		Log.i("log", "发送成功");

	}

	@Override
	public void onError(int code, String error)
	{
		Log.i("log", "发送失败");
	}
}
