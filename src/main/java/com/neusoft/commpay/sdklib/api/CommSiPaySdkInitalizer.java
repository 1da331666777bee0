/*
 * Initializes the SDK by handing the context and the commpay_https array resource to
 * HttpsConnect2Manager.init.
 */
package com.neusoft.commpay.sdklib.api;

import android.content.Context;

import com.neusoft.commpay.sdklib.R;
import com.neusoft.ls.base.net.https.HttpsConnect2Manager;

/**
 * 综合支付sdk初始化
 */
public class CommSiPaySdkInitalizer {


    public static void initialize(Context context) {
        HttpsConnect2Manager.init(context, R.array.commpay_https);
    }
}
