/*
 * Keeps weak references to the library's activities so that a flow can finish them all before it
 * starts. Because the references are weak, finished activities can be garbage-collected without
 * being unregistered.
 */
package com.neusoft.si.lvlogin.lib.inspay.manager.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * activity管理器(单例)
 * */

public class ActivityManager {

	/**
	 * 单例
	 * */
	private volatile static ActivityManager sInstance = new ActivityManager();
	/**
	 * 弱引用
	 * */
	private static final List<WeakReference<Activity>> weakReferenceList = new ArrayList<>();

	private ActivityManager() {

	}

	/**
	 * 返回单例
	 * */
	public static synchronized ActivityManager getInstance() {
		return sInstance;
	}

	/**
	 * 提供清除所有activity方法
	 * */
	public void finishAll() {
		// References whose activity has been collected return null and are skipped, and no entry
		// is ever removed from the list.
		for (WeakReference<Activity> weakReference : weakReferenceList) {
			Activity activity = weakReference.get();
			if (activity != null) {
				activity.finish();
			}
		}
	}

	/**
	 * 每次库里面的activity创建的时候，都放进管理器
	 * */
	public void setActivity(Activity activity) {
		weakReferenceList.add(new WeakReference<>(activity));
	}

}
