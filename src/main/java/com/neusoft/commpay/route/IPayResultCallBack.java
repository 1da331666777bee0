package com.neusoft.commpay.route;

import java.util.Map;

/**
 * @Title: IPayResultCallBack
 */
public interface IPayResultCallBack {

    /**
     * 支付成功
     */
    void onSuccess(Map<String, String> result);

    /**
     * 支付失败
     */
    void onError(String msg);

    /**
     * 支付取消
     */
    void onCancel();

    /**
     * 支付结果确认中
     */
    void onDealing();
}
