/*
 * Reports a failure to read the version response to the result callback, with
 * AppConfig.defaultIndex as the code and the IOException's message. VersionJsonParser posts it to
 * the service handler, and it does nothing when the callback is null.
 */
package com.peldenex.xunxin.download.services;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

import java.io.IOException;

class IoErrorNotifier implements Runnable{
        final VersionJsonParser parser;
        private final ResultCallback callback;
        private final IOException error;

	  IoErrorNotifier(VersionJsonParser parser, ResultCallback callback, IOException error) {
		this.parser = parser;
		this.callback = callback;
		this.error = error;
	  }

		@Override
		public void run() {
			if (this.callback != null)
				this.callback.onFailure(AppConfig.defaultIndex, this.error.getMessage());
		}

}
