/*
 * Reports malformed JSON in the version response to the result callback, with
 * AppConfig.defaultIndex as the code and the parser's message. VersionJsonParser posts it to the
 * service handler so the callback runs there, and it does nothing when the callback is null.
 */
package com.peldenex.xunxin.download.services;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

class JsonErrorNotifier implements Runnable {

        final VersionJsonParser parser;
        private final ResultCallback callback;
        private final JsonProcessingException error;

        JsonErrorNotifier(VersionJsonParser parser, ResultCallback callback, JsonProcessingException error) {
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
