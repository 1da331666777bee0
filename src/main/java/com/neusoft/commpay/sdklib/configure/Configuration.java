/*
 * Lazily created singleton holding the most recent CommPayParam and CardPayParam; each setter
 * replaces the earlier value and getters return null until something is set. ConfigurationUtil
 * fills it, and CommPayManager.run sets the comm param through it before starting the payment
 * activity.
 */
package com.neusoft.commpay.sdklib.configure;

import com.neusoft.commpay.sdklib.api.CommPayParam;
import com.neusoft.commpay.sdklib.pay.card.api.CardPayParam;

public class Configuration {
    private Configuration() {
    }

    private static Configuration INSTANCE;

    public static Configuration getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Configuration();
        }
        return INSTANCE;
    }

    private CommPayParam commPayParam;

    public CommPayParam getCommPayParam() {
        return commPayParam;
    }

    public void setCommPayParam(CommPayParam commPayParam) {
        this.commPayParam = commPayParam;
    }

    private CardPayParam cardPayParam;


    public CardPayParam getCardPayParam() {
        return cardPayParam;
    }

    public void setCardPayParam(CardPayParam cardPayParam) {
        this.cardPayParam = cardPayParam;
    }
}
