/*
 * Shared constants: a debug logging switch, a key for app-wide shared data, an exit action string
 * and an unknown-value marker.
 */
package com.neusoft.ls.base.core.constant;

public class CoreConstants {
	/**调试打印错误log，发布app前需置为false*/
	public static final boolean DEBUGABLE  = false; 
	
	/** APP全局共享信息*/
	public static final String SP_GLOBAL = "com.neusoft.ls.base.GLOBAL";
	
	/** 退出应用*/
	public static final String EXIT_ACTION = "com.neusoft.ls.action.EXIT";
	
	/** 未知*/
	public static final String UNKNOWN = "UNKNOWN";
	
}
