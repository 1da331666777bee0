package com.neusoft.si.lvlogin.lib.inspay.cellphone.agent;

/**
 * 修改手机号代理
 */
public abstract class ModifyPhoneAgent {

    /**
     * 执行
     */
    public abstract void execute();

    /**
     * 取消代理处理
     */
    public void onCancel() {
    }

}
