/*
 * Converts a "yyyy-MM-dd" string to epoch milliseconds at local midnight using SimpleDateFormat
 * and Calendar, and logs through AppLog when parsing fails.
 */
package com.peldenex.xunxin.common;

import com.peldenex.xunxin.util.AppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/*
 * 日期处理类
 * 
 * ***/
public class DateUtil {

	/**
	 * Public mutable pattern strings; parseDateToMillis builds its own formatter from a literal
	 * instead of reading these.
	 */
	public static String dateFormat = "yyyy-MM-dd";
	public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

	/** 
	 *      * 返回日期的毫秒值
	 *      
	 * */

	public static long parseDateToMillis(String dateStr) {

		long millis = 0L;
		// The Calendar starts at the current time, so when parsing fails the method returns the
		// current time rather than 0.
		Calendar calendar = Calendar.getInstance();// 获取日历对象 默认是当前日期时间
		try {
			try {
				SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
				java.util.Date date = simpledateformat.parse(dateStr);
				calendar.setTime(date);

			} catch (ParseException e) {
				e.printStackTrace();
				AppLog.logError("ParseException1:" + e.getMessage());
			}
			millis = calendar.getTimeInMillis();
		} catch (android.net.ParseException e) {
			e.printStackTrace();
			AppLog.logError("ParseException2:" + e.getMessage());
		}
		return millis;
	}

}
