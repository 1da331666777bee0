/*
 * Groups a user's bound cards into two lists, SiCardDto entries and bank cards, each with a getter
 * and setter; either list stays null until it is set.
 */
package com.neusoft.ls.plugin.essc.business.bean;

import java.util.List;

/**
 * 绑定后所有卡列表信息
 * 用于首页用户点击卡获取用户所有绑定卡的信息
 */
public class BindCardDto {

    /**
     * 市民卡信息
     */
    private List<SiCardDto> siCards;

    /**
     * 银行卡信息
     */
    private List<BankCardDto> bankCards;

    public List<BankCardDto> getBankCards() {
        return bankCards;
    }

    public void setBankCards(List<BankCardDto> bankCards) {
        this.bankCards = bankCards;
    }

    public List<SiCardDto> getSiCards() {
        return siCards;
    }

    public void setSiCards(List<SiCardDto> siCards) {
        this.siCards = siCards;
    }
}
