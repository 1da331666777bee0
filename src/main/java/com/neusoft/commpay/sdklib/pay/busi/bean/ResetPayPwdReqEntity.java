/*
 * Serializable request body carrying only the payment password; CommPayInterface sends it both to
 * reset and to set the password.
 */
package com.neusoft.commpay.sdklib.pay.busi.bean;

import java.io.Serializable;

/**
 * 重置支付密码请求POJO类
 */
public class ResetPayPwdReqEntity implements Serializable {

    /**
     * 支付密码
     */
    private String paymentPassword;

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }
}
