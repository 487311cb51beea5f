/*
 * Removes every double-quote character from a string and returns "" for null or empty input.
 */
package com.peldenex.xunxin.common;

/*
 *用以转换 带“”java字符串，去除 其双引号
 */

public class QuoteStripper {
	public static String stripQuotes(String origin) {
		if (origin == null || origin.equals(""))
			return "";

		return origin.replace("\"", "");
	}
}
