/*
 * Delivers the parsed version result on the service handler's thread, reading the error_code,
 * error_message and updateInfo that VersionJsonParser left on the service. onData fires only when
 * error_code equals AppConfig.initialIndex and updateInfo is set; otherwise onFailure receives the
 * server's code and message.
 */
package com.peldenex.xunxin.download.services;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class ResultNotifier implements Runnable {
        final VersionJsonParser parser;
        private final ResultCallback callback;

    ResultNotifier(VersionJsonParser parser, ResultCallback callback) {
    	this.parser = parser;
    	this.callback = callback;
    }

    @Override
    public void run() {
    	if (this.callback != null)
    	    if ((parser.service.error_code == AppConfig.initialIndex) && (this.callback != null) && (parser.service.updateInfo != null))
    	    	this.callback.onData(parser.service.updateInfo);
    	    else
    		this.callback.onFailure(parser.service.error_code, parser.service.error_message);
    }
}
