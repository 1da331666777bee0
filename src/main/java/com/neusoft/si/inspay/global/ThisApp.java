/*
 * Application subclass that keeps one process-wide instance plus a login token, name and ID card
 * number. At start-up it configures HTTPS from the https array resource and registers a default
 * permission list with matching descriptions. Other code reaches the shared state through
 * getInstance, which only works after onCreate has run.
 */
package com.neusoft.si.inspay.global;

import android.app.Application;
import android.content.Context;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.net.https.HttpsConnect2Manager;
import com.neusoft.si.base.ui.anno.DefaultPermission;

public class ThisApp extends Application {

	// Constant
	private static String TAG = "ThisApp";
	
	///// public
	public final static String SERIAL_SOCIAL_INSURANCE			= "1000000001"; // CA渠道序列号
	
	// singleton instance
	private static ThisApp instance;
	
	/**
	 * Starts as an empty string, while name and idcard start as null.
	 */
	private String token = "";
	private String name;
	private String idcard;
	
	
	/**
	 * @return singleton instance
	 * */
	public static ThisApp getInstance()
	{
		// Returns null until onCreate has stored the instance, so callers running before the
		// application is created get nothing.
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// init https set
		HttpsConnect2Manager.init(getApplicationContext(), R.array.https);
		
		// init
		instance = this;
		getApplicationContext();
		getBaseContext();
		initDefaultPermissions();
	}
	
	@Override
	public Context getBaseContext() {
		return super.getBaseContext();
	}
	
	@Override
	public Context getApplicationContext() {
		return super.getApplicationContext();
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	
	/**
	 * The two arrays are parallel, nine entries each. The description at each index belongs to the
	 * permission at the same index, so adding or removing one means editing both.
	 */
	private void initDefaultPermissions() {
		DefaultPermission.getInstance()
				.setDefaultPermission(
						new String[] {
								"android.permission.READ_EXTERNAL_STORAGE",
								"android.permission.WRITE_EXTERNAL_STORAGE",
								"android.permission.READ_PHONE_STATE",
								"android.permission.CAMERA",
								"android.permission.RECORD_AUDIO",
								"android.permission.GET_ACCOUNTS",
								"android.permission.READ_CONTACTS",
								"android.permission.ACCESS_FINE_LOCATION",
								"android.permission.ACCESS_COARSE_LOCATION" });  // set default permissions if necessary
		DefaultPermission.getInstance().setDefaultPermissionNeeded(
				new String[] { "允许程序读取外部存储", "允许程序写入外部存储", "允许访问电话状态",
						"允许访问使用照相设备", "允许程序录制音频", "允许访问帐户列表",
						"允许程序读取用户联系人数据",
						"允许通过GPS芯片接收卫星的定位信息",
						"允许程序访问CellID或WiFi热点来获取粗略的位置" });  // set default permission description if necessary
	}
}
