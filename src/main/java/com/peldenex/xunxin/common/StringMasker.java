/*
 * Masks strings for display by hiding their middle characters. Null, empty and the literal "null"
 * all become an empty string.
 */
package com.peldenex.xunxin.common;

public class StringMasker {
	public static String maskKeepEnds(String src,int dot) {
		StringBuilder afterExtract = null;
		if ((src ==null) || (src.length()==0) || src.equals("null")){
			src = "";
		}
		else if (dot >=src.length() && src.length() >=6){
			src = "";
		}
		else if ( src.length() >=dot && src.length() >=3){
			afterExtract = new StringBuilder();
			afterExtract.append(src.substring(0,3));
			afterExtract.append("**");
			afterExtract.append(src.substring(src.length()-3));
			src = afterExtract.toString();
		}
		// Any other case, such as length below 3, returns the input unchanged.
		return src;
	}

	public static String maskString(String uin) {
		if ((uin ==null) || (uin.length()==0) || uin.equals("null")){
			uin = "";
		}
		else if (uin.length()==1) {
			// 单个字符保持不变
		} else if (uin.length()==2){
			uin = uin.substring(0,1) + "*";
		} else if (uin.length()==3){
			uin = uin.substring(0,1) + "*" + uin.substring(2);
		} else if (uin.length()==4 || uin.length()==5){
			// Replaces index 2 with one star, e.g. "abcde" gives "ab*de".
			uin = uin.substring(0,2) + "*" + uin.substring(3);
		} else if (uin.length()==6 || uin.length()==7){
			uin = uin.substring(0,2) + "**" + uin.substring(4);
		} else if (uin.length()>=8){
			// Keeps three characters at each end and stars the rest, e.g. "abcdefghij" gives
			// "abc****hij".
			StringBuilder suffix = new StringBuilder();
			int len = uin.length()-6;
			while (len >0){
				suffix.append("*");
				len--;
			}
			uin = uin.substring(0,3) + suffix.toString() + uin.substring(uin.length()-3);
		}
		return uin;
	}

}
