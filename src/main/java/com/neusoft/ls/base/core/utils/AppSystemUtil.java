/*
 * Reads the app's version from the package manager and builds a folder tree on external storage
 * named after the package. The root folder is built once and cached in a static field. Each
 * subfolder getter reaches that root through getAppPath and creates its child folder if it is
 * absent.
 */
package com.neusoft.ls.base.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class AppSystemUtil {

	public static int getVersionCode(Context context) {
		// This stays -1 when the package lookup fails, and the error is only logged.
		int versionCode = -1;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.e("appsystem", e.getMessage());
		}
		return versionCode;
	}

	public static String getVersionName(Context context) {
		// This fallback text is returned when the lookup fails.
		String versionName = "未知";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.e("appsystem", e.getMessage());
		}
		return versionName;
	}

	// ============================设置应用目录===================================
	private static File userPath = null;

	private static void buildAppPath(Context context) {
		// 用户目录 在SD卡
		userPath = new File(Environment.getExternalStorageDirectory(),
				context.getPackageName());
		if (!userPath.exists()) {
			userPath.mkdirs();
		}
	}

	public static File getAppPath(Context context) {
		// Only the first call builds the path, so the context passed then decides the package
		// folder for all later calls.
		if (null == userPath) {
			buildAppPath(context);
		}
		return userPath;
	}

	private static File buildDefAppPath(Context context, String defPath) {
		File dataPath = new File(getAppPath(context), defPath);
		// Missing folders are created on every call, so a deleted subfolder is recreated the next
		// time it is asked for.
		if (!dataPath.exists()) {
			dataPath.mkdirs();
		}
		return dataPath;
	}

	public static File getDefAppPath(Context context, String child) {
		return buildDefAppPath(context, child);
	}

	public static File getAppDataPath(Context context) {
		return buildDefAppPath(context, "data");
	}

	public static File getAppUpdatePath(Context context) {
		return buildDefAppPath(context, "update");
	}

	public static File getAppTempPath(Context context) {
		return buildDefAppPath(context, "temp");
	}

	public static File getAppCachePath(Context context) {
		return buildDefAppPath(context, "cache");
	}
	// ============================设置应用目录===================================

}
