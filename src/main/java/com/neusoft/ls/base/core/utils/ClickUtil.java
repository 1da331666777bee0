/*
 * Throttles clicks app-wide: a click counts only if at least 1000 ms have passed since the last
 * click that was let through.
 */
package com.neusoft.ls.base.core.utils;

/**
 * 防止连续点击
 */
public class ClickUtil {

	/** 两次点击的最小间隔(毫秒) */
	private static final long MIN_CLICK_INTERVAL = 1000;
	private static long lastClickTime;

	/** 距上一次被放行的点击不到间隔时为true */
	public static synchronized boolean isFastClick() {
		long now = System.currentTimeMillis();
		// Rejected clicks leave lastClickTime unchanged. So with a pass at 5000, a click at 5600
		// is rejected and one at 6100 passes.
		if (now - lastClickTime < MIN_CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
