/*
 * Request body that QrCodeInf.confirmPay posts: transaction number, amount, pay priority, merchant
 * id and password. Every field is a String and no setter checks or converts its value, so amount
 * formatting is left to whoever fills the object.
 */
package com.neusoft.ls.smart.city.function.qrcode.net;

import java.io.Serializable;

public class ConfirmPayReqEntity implements Serializable {
    private String txnNo;
    private String txnAmt;
    private String payPriority;
    private String merid;
    private String pswd;

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public String getPayPriority() {
        return payPriority;
    }

    public void setPayPriority(String payPriority) {
        this.payPriority = payPriority;
    }

    public String getMerid() {
        return merid;
    }

    public void setMerid(String merid) {
        this.merid = merid;
    }

    public String getPswd() {
        return pswd;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }
}
