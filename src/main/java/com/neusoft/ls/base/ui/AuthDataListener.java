package com.neusoft.ls.base.ui;

import android.content.Context;

/**
 * 登录信息读取方案
 */
public interface AuthDataListener<T> {


    /**
     * 获取
     */
    T getSingleton(Context context);

    /**
     * 持久化
     */
    void persistSingleton(Context context, T t);

    /**
     * 登出
     */
    void resetSingleton(Context context);
}
