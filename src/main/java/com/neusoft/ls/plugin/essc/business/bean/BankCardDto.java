/*
 * Carries one bank card's number and issuing-bank code through plain getters and setters; the
 * payment adapter shows the number and picks a row background from the code.
 */
package com.neusoft.ls.plugin.essc.business.bean;

/**
 * 银行卡信息
 */
public class BankCardDto {

    /**
     * 银行卡号 本条字段能查到就有卡，查不到就没有卡
     */
    private String bankCardNo;

    /**
     * 发卡行（如95533、95555），有卡的情况显示内容
     */
    private String releaseBank;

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
}
