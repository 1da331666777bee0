package com.neusoft.si.inspay.global;

/**
 * Shared constants. SCOPE_USER_AUTH and SCOPE_USER_EXISTS hold the same value, so changing one
 * leaves them out of step. Info2PayOrder, History2PayOrder and PayOrder2PayActive are request
 * codes 101 to 103, and any new code must stay unique.
 */
public class Constants {
	
	
	//==============保险区域==============
	
	// 保险区域：辽宁辽阳
	public static final String APP_REGION = "211000";
	
	
	//==============保险渠道==============
	
	// 渠道：辽宁辽阳
	public static final String CA_CHANNEL_LIAOYANG_INSURANCE = "1000000001";
	
	
	//==============功能组==============
	
	// 功能组：用户认证
	public static final String SCOPE_USER_AUTH = "si211000";
	
	// 功能组：用户存在
	public static final String SCOPE_USER_EXISTS = "si211000";

	
	//==============医保类型==============
	public static final String MEDICAL_INSURANCE_LIAONING_LIAOYANG = "1460430478552";
	
	
	/**
	 * Sent as the grant type for user token requests; "password" is the OAuth 2.0 resource-owner
	 * password grant name.
	 */
	public static final String USER_GRANT_TYPE = "password";
	
	
	//用于查询并验证用户是否存在的广播
	public static final String BROADCAST_RECEIVER_AUTH_EXIST = "com.neusoft.BroadcastReceiver.AuthExist";
	
	//用于自动登陆用户的广播
	public static final String BROADCAST_RECEIVER_AUTH_LOGIN = "com.neusoft.BroadcastReceiver.AuthLogin";
	
	/**
	 * WEBVIEW JS广播
	 */
	//用于WEBVIEW JS查询并验证用户是否存在的广播
	public static final String H5_BROADCAST_RECEIVER_AUTH_EXIST = "com.neusoft.BroadcastReceiver.H5_AuthExist";
	
	//INFO TO PRODUCT#LIST  BACK
	public static final int Info2PayOrder			= 101;
	//HISTORY TO PRODUCT#LIST  BACK
	public static final int History2PayOrder		= 102;
	//PRODUCT#LIST TO PAY TYPE   BACK
	public static final int PayOrder2PayActive		= 103;
	
	//刷新token
	public static final String ERROR_REFRESH_TOKEN = "ERROR_REFRESH_TOKEN";
	
	// 默认渠道
	public static final String CA_SIGN_DEFAULT_CHANNEL 			= "999999";
	
	//==============CA 签字请求参数s==============
	// 默认参数：返回签字图像文件精确偏移量
	public static final String CA_SIGN_DEFAULT_KEYWORD_OFFSET = "10";
	
	//==============CA 签字默认显示标签==============
	public static final String CA_SIGN_DIALOG_TITLE = "请签字";
	
	//==============参数矫正:医保类型为辽宁辽阳 1460430478552 => 签字规则==============
	public static final String MEDICAL_INSURANCE_LIAONING_LIAOYANG_KEYWORD_RULE = "参保人签字：";
	
}
