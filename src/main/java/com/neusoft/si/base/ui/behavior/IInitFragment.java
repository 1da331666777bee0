/*
 * Three setup hooks; no call order is enforced here.
 */
package com.neusoft.si.base.ui.behavior;

/**
 * Fragment初始化的三个步骤
 */
public interface IInitFragment {

    void initView();

    void initData();

    void initEvent();
}
