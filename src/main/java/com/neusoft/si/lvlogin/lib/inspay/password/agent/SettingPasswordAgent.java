package com.neusoft.si.lvlogin.lib.inspay.password.agent;

/**
 * 设置密码业务逻辑执行类
 */
public abstract class SettingPasswordAgent {

    /**
     * 执行设置密码
     */
    public abstract void executeSettingPassword();

    /**
     * 取消设置密码
     */
    public void onCancel(){}

}
