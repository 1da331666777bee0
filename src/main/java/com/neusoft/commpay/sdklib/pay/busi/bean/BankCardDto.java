/*
 * Plain bean for one bank card, holding its card number, releaseBank, payPriority and infoId as
 * strings with no validation or defaults, so an unset field reads as null. BindCardDto carries
 * these in its bankCards list.
 */
package com.neusoft.commpay.sdklib.pay.busi.bean;

public class BankCardDto {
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
