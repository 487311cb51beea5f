/*
 * Formats a numeric string with DecimalFormat; input that is null, empty, contains "null" or fails
 * to parse is returned unchanged.
 */
package com.peldenex.xunxin.common;

import com.peldenex.xunxin.util.AppLog;

import java.text.DecimalFormat;

/* 
 * 用于数字的格式化
 * 
 * ***/

public class NumberFormatter {
	
	
	
         public static String formatNumber(String value)
         {
		    if (value==null||value.equals("")||value.contains("null"))
		    {
		       return value;
		    }
		 
			 try
			 {
				 // Grouping size comes from the last group in the pattern, so digits group by
				 // four. For example, "12345678.456" becomes "1234,5678.46" in a locale using ','
				 // and '.', with at most two decimals and no trailing zeros.
				 DecimalFormat df = new DecimalFormat("####,####.##");
					 /*** 
					  * #  显示指定的数字数量 
					  * 0  如果数字的位数不足则在这个数字的位置补0 
					  * ．    表示小数点。 
					  * ,      表示分组分隔符
					  *    ****/
				    AppLog.logError("number:" + value);
					value = df.format(Double.parseDouble(value));
			 }
			  catch(Exception e)
			 {
				
			 }
			 
			 return value;
         }
}
