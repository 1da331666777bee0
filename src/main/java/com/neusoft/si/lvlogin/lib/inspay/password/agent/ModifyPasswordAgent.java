package com.neusoft.si.lvlogin.lib.inspay.password.agent;

/**
 * 修改密码业务逻辑执行类
 */
public abstract class ModifyPasswordAgent {

    /**
     * 执行修改密码
     */
    public abstract void executeModifyPassword();

    /**
     * 取消修改密码
     */
    public void onCancel(){}
}
