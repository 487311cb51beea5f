/*
 * Passes the shared loanItems list to fetchCallback.onList; the parser posts it only when a
 * callback is set and the list is non-empty.
 */
package com.peldenex.xunxin.response;

class BiddingSuccessNotifier implements Runnable {

	final BiddingListParser2 parser;

	BiddingSuccessNotifier(BiddingListParser2 parser) {
		this.parser = parser;
	}

	@Override
	public void run() {
		parser.response.fetchCallback.onList(parser.response.loanItems);
	}

}
