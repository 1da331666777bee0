/*
 * Starts the phone-change flow. run closes every activity tracked by ActivityManager, stores the
 * given agent in a static field and launches the first-step screen. The step screens' cancel
 * listeners later read that agent through getAgent.
 */
package com.neusoft.si.lvlogin.lib.inspay.cellphone.manager;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.lvlogin.lib.inspay.cellphone.ModifyPhoneStepOneActivity;
import com.neusoft.si.lvlogin.lib.inspay.cellphone.agent.ModifyPhoneAgent;
import com.neusoft.si.lvlogin.lib.inspay.manager.activity.ActivityManager;

/**
 * 修改手机号管理器，用于启动一个修改手机号Activity，并设置执行代理
 */
public class ModifyPhoneManager {
    /**
     * 执行器
     */
    private static ModifyPhoneAgent agent;

    /**
     * 私有化构造器
     */
    private ModifyPhoneManager() {

    }

    /**
     * 启动修改手机号流程
     *
     * @param context 要执行修改手机号的Context上下文
     * @param agent   修改手机号执行器，为null时不执行
     */
    public static void run(Context context, ModifyPhoneAgent agent) {
        // If either argument is null, nothing happens and any earlier agent stays stored.
        if (context == null || agent == null) {
            return;
        }
        ActivityManager.getInstance().finishAll();
        ModifyPhoneManager.agent = agent;
        Intent intent = new Intent(context, ModifyPhoneStepOneActivity.class);
        // NEW_TASK lets startActivity work when the context is not an activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 获取当前代理
     *
     * @return 代理
     */
    public static ModifyPhoneAgent getAgent() {
        return agent;
    }
}
