/*
 * Reports a ProductLoader's outcome from its owner client: when resultCode equals
 * AppConfig.initialIndex the extraItems list goes to onData, otherwise onFailure gets the code and
 * resultMessage; a null callback gets nothing.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

class ResponseDispatcher implements Runnable{
	final ProductLoader loader;
	private final Callbacks.ResultCallback callback;
	
	ResponseDispatcher(ProductLoader loader, final Callbacks.ResultCallback callback){
		this.loader = loader;
		this.callback = callback;
	}
	 public void run() {   
		 if (callback != null) {
			 if (loader.owner.resultCode == AppConfig.initialIndex) {
				 if (callback != null) {
					 callback.onData(loader.owner.extraItems);
				 }
			 } else {
				 callback.onFailure(loader.owner.resultCode, loader.owner.resultMessage);
			 }
		 }
		 
		}

}
