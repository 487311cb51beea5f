/*
 * Checked exception for download errors that can carry an optional second text stored apart from
 * the message.
 */
package com.peldenex.xunxin.download.exception;

public class DownloadException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null when the one-argument constructor is used.
	 */
	private String detail;
	

	public DownloadException(String detailMessage) {
		super(detailMessage);
	}
	
	public DownloadException(String detailMessage, String extraMsg) {
		super(detailMessage);
		this.detail = extraMsg;
	}

	public String getDetail() {
		return detail;
	}

	
}
