/*
 * Subclasses receive one of three outcomes of a card lookup: card found with its data, no card, or
 * a failure message.
 */
package com.neusoft.ls.plugin.essc.business.callback;

import com.neusoft.ls.plugin.essc.business.bean.EsscCardInfoBean;

/**
 * 电子身份证回调的抽象方法
 */
public abstract class EsscCardCallBack {

    public abstract void onHaveCard(EsscCardInfoBean bean);//存在电子身份证走此回调

    public abstract void onNoCard();//不存在电子身份证走此回调

    public abstract void onFail(String result);//走接口失败时走此回调
}
