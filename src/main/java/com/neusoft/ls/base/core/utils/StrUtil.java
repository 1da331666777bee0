/*
 * Blank-aware string checks.
 */
package com.neusoft.ls.base.core.utils;

/**
 * 字符串工具
 */
public class StrUtil {

	/** null、空串或只有空白字符时为空 */
	public static boolean isEmpty(String str) {
		// trim removes only characters up to U+0020, so a string of full-width spaces counts as
		// not empty.
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
