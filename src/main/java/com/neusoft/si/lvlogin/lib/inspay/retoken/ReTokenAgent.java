package com.neusoft.si.lvlogin.lib.inspay.retoken;

/**
 * 保存人脸实质业务逻辑执行类
 */
public abstract class ReTokenAgent {

    /**
     * 执行保存人脸实质成功业务逻辑
     */
    public abstract void onSuccess();

    /**
     * 执行保存人脸实质失败业务逻辑
     */
    public void onError(){}
}
