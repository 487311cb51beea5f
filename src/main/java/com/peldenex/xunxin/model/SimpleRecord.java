/*
 * Serializable single-string record whose one value field starts at AppConfig.emptyText.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class SimpleRecord implements Serializable {

	private static final long serialVersionUID = 4222855248560786171L;
	public String value = AppConfig.emptyText;
}
