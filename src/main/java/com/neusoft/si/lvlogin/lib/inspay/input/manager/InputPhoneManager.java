/*
 * Launches the phone-input flow: run finishes the library's tracked activities, stores the
 * caller's agent in a static field, then starts InputPhoneActivity. getAgent returns that agent
 * until cancel clears it or a later run replaces it.
 */
package com.neusoft.si.lvlogin.lib.inspay.input.manager;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.lvlogin.lib.inspay.input.InputPhoneActivity;
import com.neusoft.si.lvlogin.lib.inspay.input.agent.InputPhoneAgent;
import com.neusoft.si.lvlogin.lib.inspay.manager.activity.ActivityManager;

/**
 * 前端给出的缺失信息流程代理管理器
 * */

public class InputPhoneManager {

	/**
	 * 私有化构造器
	 * */
	private InputPhoneManager() {

	}

	/**
	 * 临时缓存Agent
	 * */
	private static InputPhoneAgent staticAgent = null;

	/**
	 * 调起操作
	 * @param agent 前端给出的代理接口实例
	 * */
	public static void run(Context context, InputPhoneAgent agent) {
		// A null context or agent makes run a silent no-op, and any previously stored agent stays
		// as it was.
		if (context == null || agent == null) {
			return;
		}

		// 清除当前逻辑外所有的activity
		ActivityManager.getInstance().finishAll();

		// 缓存前端Agent
		staticAgent = agent;

		// 跳转到缺失信息Activity
		Intent intent = new Intent(context, InputPhoneActivity.class);
		// NEW_TASK lets this start from a non-activity context, which Android otherwise rejects.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(intent);
	}

	/**
	 * 返回保存的前端Agent
	 * */
	public static InputPhoneAgent getAgent() {
		return staticAgent;
	}

	/**
	 * 取消保存的前端Agent
	 * */
	public static void cancel() {
		staticAgent = null;
	}

}
