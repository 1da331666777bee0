package com.neusoft.si.lvlogin.lib.inspay.register.agent;

import com.neusoft.si.lib.lvrip.base.storage.IStorageFactory;

/**
 * 注册/绑定完成后业务逻辑执行类
 */
public abstract class RegisterAgent {

    /**
     * 执行注册/绑定成功后的业务逻辑
     */
    public abstract void onRegisterSuccess(IStorageFactory factory);

    /**
     * 执行取消注册/绑定操作
     */
    public void onCancel(){}
}
