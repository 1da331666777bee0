/*
 * Entry point for the login flow: run stores the run config and the agent, then checks the stored
 * login state and either opens LoginActivity or reports success at once. The storage singleton is
 * found through StorageFactory by the config's storage name, using the value that
 * StorageConfigProxy maps that name to. getAgent returns the stored agent until cancel clears it
 * or a later run replaces it.
 */
package com.neusoft.si.lvlogin.lib.inspay.manager.login;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.lib.lvrip.base.config.proxy.StorageConfigProxy;
import com.neusoft.si.lib.lvrip.base.singleton.AbsSingleton;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lvlogin.lib.inspay.config.LoginRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.config.proxy.LoginConfigProxy;
import com.neusoft.si.lvlogin.lib.inspay.global.activity.LoginActivity;
import com.neusoft.si.lvlogin.lib.inspay.manager.activity.ActivityManager;
import com.neusoft.si.lvlogin.lib.livenessloginlib.inspay.LoginAgent.LoginAgent;

/**
 * 提供给前端调起操作的管理器类
 * */

public class LoginManager {

	/**
	 * 私有化构造方法
	 * */
	private LoginManager() {

	}

	/**
	 * 临时缓存的agent
	 * */
	private static LoginAgent staticAgent = null;

	/**
	 * 给外部提供的调起接口
	 * @param agent 前端传来的agent
	 * @param config 前端传来的运行配置
	 * */
	public static void run(Context context, LoginAgent agent, LoginRunConfig config) {
		// If any argument is null, run returns before it finishes activities or stores the config
		// and agent.
		if (context == null || agent == null || config == null) {
			return;
		}

		// 清除当前逻辑外所有的activity
		ActivityManager.getInstance().finishAll();

		// 保存前端穿过来的运行时配置
		LoginConfigProxy.getInstance().setRunConfig(config);
		// 缓存前端Agent
		staticAgent = agent;

		// 是否需要登录
		boolean isNeedLogin = true;

		// 判断缓存中是否存在输入的实体类(登录状态)
		AbsSingleton absSingleton = StorageFactory.getFactory(config.getStorageName()).getSingleton(context, StorageConfigProxy.getInstance().getRunConfig().getValue(config.getStorageName()));
		// If no singleton exists for that storage, isNeedLogin stays true and the login screen is
		// shown.
		if (absSingleton != null) {
			isNeedLogin = !absSingleton.isLogin();
		}

		// 本地存储登录状态(需要登录)
		if (isNeedLogin) {
			// 登录
			Intent intent = new Intent(context, LoginActivity.class);
			// NEW_TASK lets this launch from a non-activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

			// 不需要登录
		} else {
			// 已登录，直接回调成功
			agent.onLoginSuccess(StorageFactory.getFactory(config.getStorageName()));
		}

	}

	/**
	 * 返回保存的agent
	 * */
	public static LoginAgent getAgent() {
		return staticAgent;
	}

	/**
	 * 取消保存的前端Agent
	 * */
	public static void cancel() {
		staticAgent = null;
	}

}
