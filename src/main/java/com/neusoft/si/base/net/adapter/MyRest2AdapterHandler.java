package com.neusoft.si.base.net.adapter;

import android.content.Context;

import java.net.HttpCookie;

/**
 * 接口服务内容代理处理者
 * 基础子类声明被调用的方法，具体实现逻辑开发人员根据自己项目需求进行开发
 * @param <T>
 */
public interface MyRest2AdapterHandler<T extends MyBaseRest2Adapter> {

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
