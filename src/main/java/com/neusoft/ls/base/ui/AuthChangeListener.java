package com.neusoft.ls.base.ui;

/**
 * 登录信息改变通知
 */
public interface AuthChangeListener {
    /**
     * 登录
     */
    void onGet();

    /**
     * 登出
     */
    void onLost();

    /**
     * 信息刷新
     */
    void onNeedRead();
}
