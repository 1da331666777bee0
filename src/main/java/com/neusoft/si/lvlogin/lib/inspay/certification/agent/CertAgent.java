package com.neusoft.si.lvlogin.lib.inspay.certification.agent;

import com.neusoft.si.lib.lvrip.base.storage.IStorageFactory;

/**
 * 活体认证代理
 */
public abstract class CertAgent {

    /**
     * 执行认证过程
     *
     * @param factory 检活认证数据存储工厂对象
     */
    public abstract void executeCert(IStorageFactory factory);

    /**
     * 取消代理处理
     */
    public void onCancel() {
    }
}
