/*
 * Download exception subtype built from a message alone; getDetail returns null.
 */
package com.peldenex.xunxin.download.exception;

public class DownloadTaskException extends DownloadException {

	private static final long serialVersionUID = 1L;

	public DownloadTaskException(String detailMessage) {
		super(detailMessage);
	}
}
