/*
 * Static shortcuts that write a CommPayParam or CardPayParam into the Configuration singleton,
 * overwriting whatever value of that kind was stored before.
 */
package com.neusoft.commpay.sdklib.configure;

import com.neusoft.commpay.sdklib.api.CommPayParam;
import com.neusoft.commpay.sdklib.pay.card.api.CardPayParam;

public class ConfigurationUtil {

    public static void injectCommPayConf(CommPayParam commPayParam) {
        Configuration.getInstance().setCommPayParam(commPayParam);
    }

    public static void injectCardPayConf(CardPayParam cardPayParam){
        Configuration.getInstance().setCardPayParam(cardPayParam);
    }
}
