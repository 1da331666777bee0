/*
 * Serializable holder for a bind flag and a signature string, returned by the bind-sign query;
 * both are strings, so callers compare the flag by its text.
 */
package com.neusoft.ls.plugin.essc.business.bean;

import java.io.Serializable;

/**
 * 电子身份证签名信息的bean
 */
public class EsscCardSignInfoBean implements Serializable{

    private String ecardBindFlag; // 是否为绑定的标识

    private String signNo; // 签名信息

    public String getEcardBindFlag() {
        return ecardBindFlag;
    }

    public void setEcardBindFlag(String ecardBindFlag) {
        this.ecardBindFlag = ecardBindFlag;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }
}
