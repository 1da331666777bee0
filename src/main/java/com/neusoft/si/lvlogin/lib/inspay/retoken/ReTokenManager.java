package com.neusoft.si.lvlogin.lib.inspay.retoken;

import android.content.Context;

import com.neusoft.si.lvlogin.lib.inspay.manager.activity.ActivityManager;

import java.util.Map;

/**
 * 保存人脸实质管理类
 */
public class ReTokenManager {

    //保存人脸实质业务实现类
    private static ReTokenAgent staticAgent;

    //禁止内部默认实例化
    private ReTokenManager(){}

    /**
     * 运行保存人脸实质功能
     * @param context   Context
     * @param agent     ReTokenAgent
     * @param resultData    Map<String, byte[]>
     * @param delta String
     */
    public static void run(Context context, ReTokenAgent agent, Map<String, byte[]>resultData, String delta){
        // resultData and delta are not checked here; with a null context or agent nothing runs and
        // any earlier agent stays.
        if(context!=null&&agent!=null){
            //结束所有界面
            ActivityManager.getInstance().finishAll();

            // Must be stored before fAuthPost, which reads the agent through getAgent as its first
            // lookup.
            ReTokenManager.staticAgent=agent;
            ReTokenUtil.fAuthPost(context, resultData, delta);
        }
    }

    /**
     * 获取保存人脸实质业务实现类
     * @return  ReTokenAgent
     */
    public static ReTokenAgent getAgent(){
        return ReTokenManager.staticAgent;
    }

    /**
     * 清除保存人脸实质业务实现类
     */
    public static void cancel(){
        ReTokenManager.staticAgent=null;
    }
}
