/*
 * Static checks on input strings: phone numbers, six-digit codes, passwords, user and nick names,
 * emails, bank card and ID numbers, decimals and numeric ranges. Most methods return false for
 * null, build a java.util.regex Pattern (some with a repeat count taken from the input's length or
 * a parameter) and report whether it matches. Only checkMobileWithToast shows a Toast, and only
 * when a tip text is passed in. Each check stands alone except isValidUsername, which calls
 * isEmail first.
 */
package com.peldenex.xunxin.validate;

import android.app.Activity;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Checks common pattern for Strings and int vlaues
 */
public class Validator {
	
	/**
	 * 验证电话号码多个字符时用提示（如果电话号码无法包含检查也是false）
	 * @param arrivalMobile 电话号码
	 * @param context
	 * @param tips 错误提示（null表示没有提示）
	 * @return
	 */
	public static boolean checkMobileWithToast(String arrivalMobile, Activity context, String tips) {
		// Shared prefix of the partial patterns: a leading 1 followed by one character from the
		// second-digit class; each branch below closes the group with ")$".
		final String regular = "^([1][3|4|5|7|8]";
		String mobile = arrivalMobile;
		boolean flag = false;
		int len = 0;
		if(mobile == null)
		{
			if(tips != null)
				Toast.makeText(context, tips + "", Toast.LENGTH_SHORT).show();
			return false;
		}
		len = mobile.length();
		// An empty string returns false without a Toast, unlike null or input longer than 11
		// characters.
		if(len == 0)
			return false;
		// Accepts a number still being typed: length 1 must be "1", length 2 is checked against
		// the first two positions, and lengths 3 to 11 need len - 2 trailing digits, so "1381"
		// builds ^([1][3|4|5|7|8][0-9]{2})$.
		if(len == 1)
		{
			Pattern p = Pattern.compile("^([1])$");
			Matcher m = p.matcher(mobile);
			flag = m.find();
		}
		else if(len == 2)
		{
			Pattern p = Pattern.compile(regular + ")$");
			Matcher m = p.matcher(mobile);
			flag = m.find();
		}
		else if(len >= 3 && len <= 11)
		{
			Pattern p = Pattern.compile(regular + "[0-9]{" + (len - 2) + "})$");
			Matcher m = p.matcher(mobile);
			flag = m.find();
		}
		else if(len > 11)
		{
			if(tips != null)
				Toast.makeText(context, tips + "", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Any prefix that fails its pattern shows the tip when one is given, just like null or
		// over-long input.
		if(flag)
		{
			return true;
		}
		else
		{
			if(tips != null)
				Toast.makeText(context, tips + "", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	
	/**
	 * 检查6位数字(不可以为空)
	 * @param arg 传递的字符串
	 * @return boolean 
	 */
	public static boolean isSixDigitCode(String arg) {
		boolean flag = false;
		if (arg == null || arg.length() == 0) {
			return flag;
		}
		// Exactly six ASCII digits: "012345" passes, while "12345" and "1234567" fail.
		Pattern p = Pattern.compile("^([0-9]{6})$");
		Matcher m = p.matcher(arg);
		flag = m.find();
		return flag;
	}
	
	/**
	 * 检查所输入的两个6位数字(不可以为空)，而且要相同
	 * @param arg1 传递的字符串1
	 * @param arg2 传递的字符串2
	 * @return boolean 
	 */
	public static boolean isSameSixDigitCode(String arg1,String arg2) {
		boolean flag1 = false;
		boolean flag2 = false;
		boolean result = false;
		if (arg1 == null || arg2 == null) {
			return result;
		}
		
		if (arg1.length() == 0 || arg2.length() == 0) {
			return result;
		}
		
		Pattern p = Pattern.compile("^([0-9]{6})$");
		Matcher m = p.matcher(arg1);
		flag1 = m.find();
		m = p.matcher(arg2);
		flag2 = m.find();
		
		// Both strings must each be six digits and also be equal, so "123456" twice passes and
		// "123456" with "123457" fails.
		if (flag1 && flag2 && arg2.equals(arg1)) {
			result = true;
		}

		return result;
	}
	
	/**
	 * 检查除了常用特殊符号
	 * 
	 * @param arg
	 *            传递的string
	 * @return 判断的结果,如果可以没有特殊符号返回true,包含有为false
	 * @throws PatternSyntaxException
	 */
	public static boolean isFreeOfSymbols(String arg) throws PatternSyntaxException {
		boolean flag = false;
		if (arg == null || arg.length() == 0)
			return flag;
		String str = arg;
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\ufffd\ufffd@#\ufffd\ufffd%\ufffd\ufffd\ufffd\ufffd&*\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd+|{}\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		// Deletes every character in the symbol class, then trims; the length check below fails if
		// anything was removed, including outer whitespace, so "ab " returns false.
		str = m.replaceAll("").trim();
		if (str == null || str.length() == 0)
			return flag;
		if (str.length() != arg.length())
			return flag;
		flag = true;
		return flag;
	}
	
	/**
	 * 匹配所传递的参数
	 * @param arg1 字符串1
	 * @param arg2 字符串2
	 * @return 如果都是最少6位(含数字、字母)，而且相同返回true
	 */
	public static boolean isValidPasswordMatch(String arg1, String arg2) {
		boolean result = false;
		boolean flag1 = false;
		boolean flag2 = false;
		// Null, short and different-length inputs are rejected before any regex, which lets the
		// repeat count below come from arg1's length alone.
		if (arg1 == null || arg2 == null || arg1.length() < 6 || arg2.length() < 6)
			return result;
		if (arg1.length() != arg2.length())
			return result;
		Pattern p1 = Pattern.compile("^([(A-z)|(0-9)]{" + arg1.length() + "})$");
		Matcher m = p1.matcher(arg1);
		flag1 = m.find();
		m = p1.matcher(arg2);
		flag2 = m.find();
		if(flag1 && flag2 && arg2.equals(arg1)) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 检查Email的合法性
	 * 
	 * @param arg
	 *            所传递的参数
	 * @return
	 */
	public static boolean isEmail(String arg) {
		boolean flag = false;
		Pattern p = Pattern
				.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
		Matcher m = p.matcher(arg);
		flag = m.matches();
		return flag;
	}
	
	/**
	 * 检查是否符合用户名：数字，字母，汉字，下划线，2－31位, 或者是合法的email不能包含特殊符号
	 * @param arg 参数
	 * @return 是否符合用户名
	 */
	public static boolean isValidUsername(String arg) {
		boolean flag = false;
		boolean result = true;
		if(arg == null || arg.length() == 0 || 
				arg.length() < 2 || arg.length() > 31) {
			return false;
		}
		//email的检查
		flag = isEmail(arg);
		// An email-shaped name returns true here, before the symbol test that would reject its @
		// and dot characters.
		if(flag) {
			return result;
		}
		
		//是否包含有特殊符号
		String str = arg;
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\ufffd\ufffd@#\ufffd\ufffd%\ufffd\ufffd\ufffd\ufffd&*\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd+|{}\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		str = m.replaceAll("").trim();
		if(str == null || str.length() == 0) {
			return false;
		}
		if(str.length() != arg.length()) {
			return false;
		}
		
		return result;
	}
	
	/**
	 * 检查是否符合用户昵称 ：数字，字母，汉字，下划线，2－31位, 或者是合法的email
	 * @param arg 参数
	 * @return 是否符合用户昵称
	 */
	public static boolean isValidNickname(String arg) {
		boolean flag = false;
		if(arg == null || arg.length() == 0 || 
				arg.length() < 2 || arg.length() > 31) {
			return false;
		}
		String reg = "^([(A-z)|(0-9)|(_)|(\u4e00-\u9fa5)]{2,21}";
		String ex = "((@qq.com)|(@126.com)|(@163.com)|(@gmail.com)|(@yahoo.com)|(@msn.com)|(@hotmail.com)|(@aol.com)|(@ask.com)|(@live.com)|"
				  + "(@googlemail.com)|(@mail.com)|(@live.com)|(@0355.net)|(@163.net)|(@263.net)|(@3721.net)|(@yeah.net)){0,1})$";
		reg += ex;
		Pattern p1 = Pattern.compile(reg);
		Matcher m = p1.matcher(arg);
		flag = m.find();
		if(flag) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * 检查所传递的密码(数字+字母，最少6位)
	 * @param arg 字符串
	 * @return 如是最少6位(含数字、字母)并且可以不全是数字返回true
	 */
	public static boolean isValidPassword(String arg) {
		boolean result = false;
		boolean flag = false;
		if (arg == null || arg.length() < 6)
			return result;
		// The repeat count equals the input length, so every character must come from the class;
		// inputs under six characters were already rejected above.
		Pattern p1 = Pattern.compile("^([(A-z)|(0-9)]{" + arg.length() + "})$");
		Matcher m = p1.matcher(arg);
		flag = m.find();
		if(flag) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 检查银行账号或卡号(16-19为数字)
	 * @param code
	 * @return 正确的银行卡为true,不正确的为false
	 */
	public static boolean isBankCard(String code) {
		boolean result = false;
		boolean flag = false;
		if (code == null || code.length() < 16 || code.length() > 19)
			return result;
		// The length check above and the {16,19} count agree, so this only has to confirm every
		// character is a digit.
		Pattern p1 = Pattern.compile("^([0-9]{16,19})$");
		Matcher m = p1.matcher(code);
		flag = m.find();
		if(flag) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 检查手机号码合法性（11位数字）
	 * @param arrivalMobile 电话号码
	 * @return 是否合法
	 */
	public static boolean isMobileNumber(String arrivalMobile) {
		String mobile = arrivalMobile;
		if(mobile != null && mobile.length() == 11) {
			// Full-length form of the prefix rule in checkMobileWithToast: eleven characters, a
			// leading 1, a second character from the same class, then nine digits.
			Pattern p = Pattern.compile("^([1][3|4|5|7|8][0-9]{9})$");
			Matcher m = p.matcher(mobile);
			return m.find();
		}
		return false;
	}
	
	/**
	 * 检查所传递的字符串是否是两个汉字以上的汉字名字
	 * @param name
	 * @return
	 */
	public static boolean isChineseName(String name) {
		boolean flag = false;
		if(name == null) {
			return flag;
		}
		
		// Two or more characters, all in the CJK range U+4E00 to U+9FA5; an empty string fails
		// because of the {2,} count.
		Pattern p = Pattern.compile("^[\u4e00-\u9fa5]{2,}$");
		Matcher m = p.matcher(name);
		flag = m.find();
		return flag;
	}
	
	/**
	 * 国内18位身份证号码检查合法性
	 * @param code 参数
	 * @return 检查结果boolean
	 */
	public static boolean isIdCardNumber(String code) {
		boolean result = false;
		if(code == null) {
			return false;
		}
		//简单的检查(18位)
		Pattern p1 = Pattern.compile("^[0-9]{17}[(0-9)|x|X]{1}$");
		Matcher m = p1.matcher(code);
		result = m.find();
		return result;
	}
	
	/**
	 * 检查字符串的合法性（小于等于5位）
	 * @param arg 字符串参数
	 * @return 如果是数字型的合法字符串，而且位数小于等于5位返回true
	 */
	public static boolean isShortDecimal(String arg) {
		boolean result = false;
		boolean flag = false;
		if(arg == null) {
			return result;
		}
		if(arg.length() > 5) {
			return result;
		}
		//匹配数字
		Pattern _p = Pattern.compile("^(\\d+\\.\\d+|\\d+)$");
		Matcher m = _p.matcher(arg);
		flag = m.find();
		if (flag) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 检查所传递的参数是否在某个范围内
	 * @param arg 字符串参数
	 * @param min 最小值
	 * @param max 最大值
	 * @return 是否在范围内
	 */
	public static boolean isInRange(String arg, int min, int max) {
		boolean result = false;
		double _d;
		if(arg == null || arg.length() == 0) {
			return result;
		}
		try {
			_d = Double.parseDouble(arg);
			// Both bounds are inclusive and compared as doubles, so "2.5" is within 1 to 3; text
			// that does not parse returns false from the catch.
			if(_d >= min && _d <= max) {
				result = true;
			}
		} catch (Exception e) {
			return result;
		}
		return result;
	}
	
	/**
	 * 检查所传递的参数是小数点后的位数,如果是整数返回0； 失败的话返回-1
	 * @param arg 字符串参数
	 * @return 小数点后的位数
	 */
	public static int getDecimalPlaces(String arg) {
		double _d;
		if(arg == null || arg.length() == 0) {
			return -1;
		}
		try {
			_d = Double.parseDouble(arg);
		} catch (Exception e) {
			return -1;
		}
		// Counts the characters after the dot once parsing succeeds: "3.25" gives 2 and "7" gives
		// 0, and "3." also gives 0 because split drops the trailing empty piece.
		String[] tmp = arg.split("\\.");
		int len = tmp.length;
		if (len == 1) {
			return 0;
		} else if (len == 2) {
			return tmp[1].length();
		}
		return -1;
	}
	
	/**
	 * 检查是否是正整数，而且最大位数是maxDigits
	 * @param arg 字符串参数
	 * @param maxDigits 最大位数
	 * @return 是否合法
	 */
	public static boolean isPositiveIntegerMaxDigits(String arg, int maxDigits) {
		boolean result = false;
		boolean flag = false;
		if(arg == null) {
			return result;
		}
		if(arg.length() > maxDigits) {
			return result;
		}
		if(maxDigits <= 0) {
			return result;
		}
		// The length check above caps the string at maxDigits characters, so with maxDigits 3
		// "120" passes and "012" fails on its leading zero.
		Pattern p = Pattern.compile("^[1-9]{1}[0-9]{0," + maxDigits + "}$");
		Matcher m = p.matcher(arg);
		flag = m.find();
		if(flag) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 检查是否是正整数
	 * @param arg 字符串参数
	 * @return 是否合法
	 */
	public static boolean isPositiveInteger(String arg) {
		boolean result = false;
		boolean flag = false;
		if(arg == null) {
			return result;
		}
		// Needs a nonzero first digit and at least one character, so "0" and "" fail; there is no
		// limit on length.
		Pattern p = Pattern.compile("^[1-9]{1}[0-9]{0,}$");
		Matcher m = p.matcher(arg);
		flag = m.find();
		if(flag) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 检查是否是整数，而且最大位数是maxDigits
	 * @param arg 字符串参数
	 * @param maxDigits 最大位数
	 * @return 是否合法
	 */
	public static boolean isIntegerMaxDigits(String arg, int maxDigits) {
		boolean result = false;
		boolean flag = false;
		if(arg == null) {
			return result;
		}
		if(arg.length() > maxDigits) {
			return result;
		}
		if(maxDigits <= 0) {
			return result;
		}
		// Any digit may come first, so with maxDigits 3 "007" passes; the length check above is
		// what limits the count of digits.
		Pattern p = Pattern.compile("^[0-9]{1}[0-9]{0," + maxDigits + "}$");
		Matcher m = p.matcher(arg);
		flag = m.find();
		if(flag) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 检查所传递的参数是否是正整数
	 * @param arg
	 * @return
	 */
	public static boolean isPositiveIntegerValue(String arg) {
		boolean result = false;
		boolean flag = false;
		if(arg == null) {
			return result;
		}
		// Same pattern, and so the same results, as isPositiveInteger.
		Pattern p = Pattern.compile("^[1-9]{1}[0-9]{0,}$");
		Matcher m = p.matcher(arg);
		flag = m.find();
		if(flag) {
			result = true;
		}
		return result;
	}
}
