package com.peldenex.xunxin.model;

import java.io.Serializable;

/**
 * One news entry of the news list reply.
 */
public class NewsItem implements Serializable {
	/**
	 * Kept fixed so serialized entries still read back after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	public String newsId;
	public String intro;
	public String createdTime;
	public String title;
	public String titlePicUrl;
}
