/*
 * Static entry point that launches the modify-password or setting-password screen and keeps the
 * caller's agent in a static field, which the launched screen can read through the matching
 * getter. Each run method closes all open screens, stores the agent, and then starts the activity,
 * so the agent is already in place when the new screen asks for it. No method here clears the
 * stored agents, so each one holds the most recent agent until the next run.
 */
package com.neusoft.si.lvlogin.lib.inspay.password.manager;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.lvlogin.lib.inspay.manager.activity.ActivityManager;
import com.neusoft.si.lvlogin.lib.inspay.password.ModifyPasswordActivity;
import com.neusoft.si.lvlogin.lib.inspay.password.SettingPasswordActivity;
import com.neusoft.si.lvlogin.lib.inspay.password.agent.ModifyPasswordAgent;
import com.neusoft.si.lvlogin.lib.inspay.password.agent.SettingPasswordAgent;

/**
 * 密码管理类
 */
public class PasswordManager {

    //修改密码实例
    private static ModifyPasswordAgent modifyPasswordAgent;

    //设置密码实例
    private static SettingPasswordAgent settingPasswordAgent;

    //禁止内部默认实例化
    private PasswordManager(){}

    /**
     * 运行修改密码
     * @param context   Context
     * @param agent     ModifyPasswordAgent
     */
    public static void runModifyPassword(Context context, ModifyPasswordAgent agent){
        // If the context or the agent is null the call does nothing: no screens are closed and the
        // stored agent stays as it was.
        if(context!=null&&agent!=null){
            //结束所有界面
            ActivityManager.getInstance().finishAll();

            PasswordManager.modifyPasswordAgent=agent;
            Intent modifyPasswordIntent=new Intent(context,ModifyPasswordActivity.class);
            // Android requires this flag when an activity is started from a context that is not an
            // activity, such as an application context.
            modifyPasswordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(modifyPasswordIntent);
        }
    }

    /**
     * 运行设置密码
     * @param context   Context
     * @param agent     SettingPasswordAgent
     */
    public static void runSettingPassword(Context context, SettingPasswordAgent agent){
        if(context!=null&&agent!=null){
            //结束所有界面
            ActivityManager.getInstance().finishAll();

            PasswordManager.settingPasswordAgent=agent;
            Intent settingPasswordIntent=new Intent(context,SettingPasswordActivity.class);
            settingPasswordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settingPasswordIntent);
        }
    }

    /**
     * 获取修改密码实例
     * @return  ModifyPasswordAgent
     */
    public static ModifyPasswordAgent getModifyPasswordAgent(){
        return PasswordManager.modifyPasswordAgent;
    }

    /**
     * 获取设置密码实例
     * @return  SettingPasswordAgent
     */
    public static SettingPasswordAgent getSettingPasswordAgent(){
        return PasswordManager.settingPasswordAgent;
    }
}
