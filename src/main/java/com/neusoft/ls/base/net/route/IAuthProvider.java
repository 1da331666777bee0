package com.neusoft.ls.base.net.route;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAuthProvider extends IProvider {
    /**
     * Return value meaning the refresh succeeded. LSRetryInterceptor retries only on this value.
     */
    public final static int REFRESH_AUTH_SUCCESS=0;
    /**
     * 认证服务后的结果
     * @param code
     * @return code 为返回码 0-成功 其他返回码可以自定义，例如刷新token错误，则告警
     */
    int onAuthEvent(int code);
}
