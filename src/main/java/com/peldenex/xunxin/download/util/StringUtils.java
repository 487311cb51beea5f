/*
 * Treats a string as empty only when null or zero-length; whitespace counts as content.
 */
package com.peldenex.xunxin.download.util;

public class StringUtils {
	public static boolean isEmpty(String str) {
		if(str == null || str.equals("")) {
			return true;
		}
		return false;
	}

}
