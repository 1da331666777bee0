/*
 * Checks strings against an 11-digit mainland mobile number pattern.
 */
package com.neusoft.ls.base.core.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class RegexUtil {

	/** 11位手机号，1开头，第二位3-9 */
	private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isMobilePhoneNum(String str) {
		// Null gives false; "13000000000" matches, while a second digit of 2 fails.
		return str != null && MOBILE_PHONE.matcher(str).matches();
	}
}
