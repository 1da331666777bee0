package com.neusoft.si.lvlogin.lib.livenessloginlib.inspay.LoginAgent;

import com.neusoft.si.lib.lvrip.base.storage.IStorageFactory;

/**
 *   @desc :登录代理类，用于不同业务间逻辑调用（根据业务需要进行重写）
 */

public abstract class LoginAgent {
    /**
     * onNeedLogin: 未登录的状态下调用
     */
    public void onNeedLogin(){
    }
    /**
     * onLoginFail: 登录失败后调用
     * */
    public void onLoginFail(){

    }
    /**
     * onLoginSuccess: 登录成功后调用
     * */
    public abstract void onLoginSuccess(IStorageFactory storageFactory);

    /**
     * onCancel: 页面结束的时候调用
     * */
    public void onCancel(){
    }
}
