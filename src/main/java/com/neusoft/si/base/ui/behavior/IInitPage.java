/*
 * Three page setup hooks; nothing here enforces their order.
 */
package com.neusoft.si.base.ui.behavior;

/**
 * 页面初始化的三个步骤
 */
public interface IInitPage {

    void initView();

    void initData();

    void initEvent();
}
