package com.neusoft.si.base.net.adapter;

import android.content.Context;

import java.net.HttpCookie;

/**
 * 接口服务内容代理处理者，由BaseRest2Adapter的子类实现
 * @param <T>
 */
public interface Rest2AdapterHandler<T extends BaseRest2Adapter> {

    /**
     * 设置cookie
     */
    public T setCookie(HttpCookie cookie);

    /**
     * 额外的初始化配置
     */
    public void initConfig();

    /**
     * 网络不可用监听
     */
    public void noNetwork(Context context);
}
