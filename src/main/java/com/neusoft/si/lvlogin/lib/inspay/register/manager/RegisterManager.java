/*
 * Launches the register/bind screen after storing its config in RegisterConfigProxy and its agent
 * in a static field that the screen can read through getAgent. run closes all open screens,
 * records the config and then the agent, and only after that starts the activity, so both are in
 * place when the screen opens. cancel drops only the stored agent and leaves the config in the
 * proxy.
 */
package com.neusoft.si.lvlogin.lib.inspay.register.manager;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.lvlogin.lib.inspay.manager.activity.ActivityManager;
import com.neusoft.si.lvlogin.lib.inspay.register.RegisterActivity;
import com.neusoft.si.lvlogin.lib.inspay.register.agent.RegisterAgent;
import com.neusoft.si.lvlogin.lib.inspay.register.config.RegisterRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.register.config.proxy.RegisterConfigProxy;

/**
 * 注册/绑定管理类
 */
public class RegisterManager {

    //注册/绑定业务实现类
    private static RegisterAgent staticAgent;

    //禁止内部默认实例化
    private RegisterManager(){}

    /**
     * 运行注册/绑定功能
     * @param context   Context
     * @param agent     RegisterAgent
     * @param config    RegisterRunConfig
     */
    public static void run(Context context, RegisterAgent agent, RegisterRunConfig config){
        // If any of the three arguments is null nothing happens, and the earlier config and agent
        // stay in place.
        if(context!=null&&agent!=null&&config!=null){
            //结束所有界面
            ActivityManager.getInstance().finishAll();

            RegisterConfigProxy.getInstance().setRunConfig(config);

            RegisterManager.staticAgent=agent;
            Intent loginActivityIntent=new Intent(context,RegisterActivity.class);
            loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginActivityIntent);
        }
    }

    /**
     * 获取注册/绑定业务实现类
     * @return  RegisterAgent
     */
    public static RegisterAgent getAgent(){
        return RegisterManager.staticAgent;
    }

    /**
     * 取消注册/绑定操作
     */
    public static void cancel(){
        RegisterManager.staticAgent=null;
    }
}
