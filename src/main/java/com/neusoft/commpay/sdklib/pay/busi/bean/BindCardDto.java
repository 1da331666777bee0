/*
 * Response bean for CommPayInterface.getCards, grouping the user's bank cards and SiCardDto cards
 * into two separate lists; either list stays null when never set.
 */
package com.neusoft.commpay.sdklib.pay.busi.bean;

import java.util.List;

public class BindCardDto {
    private List<BankCardDto>  bankCards;

    private List<SiCardDto> siCards;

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
