/*
 * ValueCallback whose onResult ignores both the index and the data, so any result delivered to it
 * has no effect.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks.ValueCallback;

class JpushMessageNoopCallback implements ValueCallback
{
	final NewJpushdMessageActivity activity;

	JpushMessageNoopCallback(NewJpushdMessageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onResult(int listIndex, Object data)
	{

	}
}
