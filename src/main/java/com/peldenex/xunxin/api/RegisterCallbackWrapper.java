/*
 * Adapts the InfoCallback used by the registration forwarding path to a plain ResultCallback.
 * onInfo passes the SimpleRecord on as onData, onError becomes onFailure with the same index and
 * message, and onStart becomes onSuccess(). Each call is dropped when the wrapped callback is
 * null.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks.InfoCallback;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.model.SimpleRecord;

class RegisterCallbackWrapper implements InfoCallback {
    
	RegisterCallbackWrapper(RegisterResponseHandler handler,ResultCallback callback) {
        this.handler = handler;
		this.callback = callback;
	}
    final RegisterResponseHandler handler;
    private final ResultCallback callback;

	@Override
	public void onInfo(SimpleRecord member) {
		if(callback!=null){
			callback.onData(member);
		}
	}


	@Override
	public void onError(int index, String message) {
		if(callback!=null){
			callback.onFailure(index, message);
		}
	}


	@Override
	public void onStart() {
		if(callback!=null){
			callback.onSuccess();
		}
	}

}
