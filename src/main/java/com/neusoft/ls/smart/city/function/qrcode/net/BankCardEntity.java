/*
 * Holds one bank card entry as returned by the card-list request in QrCodeInf: card number,
 * issuing bank, pay priority and an info id, all as strings behind plain getters and setters. Its
 * infoId is the value QrCodeInf puts in the path when asking for a payment QR code.
 */
package com.neusoft.ls.smart.city.function.qrcode.net;

import java.io.Serializable;

public class BankCardEntity implements Serializable {
    private String bankCardNo;
    private String releaseBank;
    private String payPriority;
    private String infoId;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getReleaseBank() {
        return releaseBank;
    }

    public void setReleaseBank(String releaseBank) {
        this.releaseBank = releaseBank;
    }

    public String getPayPriority() {
        return payPriority;
    }

    public void setPayPriority(String payPriority) {
        this.payPriority = payPriority;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
}
