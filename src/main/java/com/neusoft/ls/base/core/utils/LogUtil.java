/*
 * Wraps android.util.Log so that nothing is printed unless CoreConstants.DEBUGABLE is true; null
 * messages are printed as "null".
 */
package com.neusoft.ls.base.core.utils;

import android.util.Log;

import com.neusoft.ls.base.core.constant.CoreConstants;

/**
 * 日志工具，只在CoreConstants.DEBUGABLE为true时打印
 */
public class LogUtil {

	public static void d(String tag, String msg) {
		if (CoreConstants.DEBUGABLE) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (CoreConstants.DEBUGABLE) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void e(Class<?> cls, String msg) {
		// Delegates to the tag form, so the same DEBUGABLE check applies; the tag is the class's
		// simple name.
		e(cls.getSimpleName(), msg);
	}

	public static void e(Class<?> cls, String msg, Throwable t) {
		if (CoreConstants.DEBUGABLE) {
			Log.e(cls.getSimpleName(), String.valueOf(msg), t);
		}
	}
}
