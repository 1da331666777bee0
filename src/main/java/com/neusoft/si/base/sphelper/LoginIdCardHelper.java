/*
 * Stores and reads two ID card strings as separate keys in one private SharedPreferences file: one
 * for native login and one saved for H5 pages. Every public method goes through the same two
 * private helpers.
 */
package com.neusoft.si.base.sphelper;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginIdCardHelper {
	static final String LOGIN_IDCARD_SP = "LOGIN_IDCARD_SP";
	static final String LOGIN_IDCARD_FIELD = "LOGIN_IDCARD_FIELD";
	static final String H5_LOGIN_IDCARD_FIELD = "H5_LOGIN_IDCARD_FIELD";

	/**
	 * 读取本地保存的身份证号信息
	 * 
	 * @param context
	 * @return 身份证号
	 */
	public static String readLoginIdcard(Context context) {
		// Returns an empty string rather than null when nothing has been saved under the key.
		return getSharePrefStr(context, LOGIN_IDCARD_FIELD);
	}

	/**
	 * 保存身份证号信息
	 * 
	 * @param context
	 * @param loginIdcard
	 */
	public static void saveLoginIdcard(Context context, String loginIdcard) {
		setSharePrefStr(context, LOGIN_IDCARD_FIELD, loginIdcard);
	}
	
	/**
	 * 读取H5页面保存的身份证号
	 * 
	 * @param context
	 * @return 身份证号
	 */
	public static String readH5LoginIdcard(Context context) {
		return getSharePrefStr(context, H5_LOGIN_IDCARD_FIELD);
	}

	/**
	 * 保存H5页面的身份证号
	 * 
	 * @param context
	 * @param loginIdcard
	 */
	public static void saveH5LoginIdcard(Context context, String loginIdcard) {
		setSharePrefStr(context, H5_LOGIN_IDCARD_FIELD, loginIdcard);
	}

	/**
	 * sharedPreferences获取
	 * 
	 * @param context
	 * @return
	 */
	private static SharedPreferences getPreferences(Context context) {
		// MODE_PRIVATE limits the file to this app's user ID, and both fields share this one file.
		return context.getSharedPreferences(LOGIN_IDCARD_SP, Context.MODE_PRIVATE);
	}
	

	private static String getSharePrefStr(Context context, String field) {
		return getPreferences(context).getString(field, "");
	}
	
	private static void setSharePrefStr(Context context, String field ,String value) {
		SharedPreferences globalSP = getPreferences(context);
		// commit writes synchronously, so the calling thread blocks until the value is on disk.
		globalSP.edit().putString(field, value).commit();
	}

}
