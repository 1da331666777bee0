/*
 * Starts a payment session: run checks its inputs, closes any open CommPayEntryActivity, stores
 * the param in Configuration, launches PayEntranceActivity and keeps the agent in a static field
 * that getAgent reads and cancel clears.
 */
package com.neusoft.commpay.sdklib.api;

import android.content.Context;
import android.content.Intent;

import com.neusoft.commpay.sdklib.configure.ConfigurationUtil;
import com.neusoft.commpay.sdklib.pay.busi.activity.CommPayEntryActivity;
import com.neusoft.commpay.sdklib.pay.busi.activity.PayEntranceActivity;
import com.neusoft.ls.base.core.utils.StrUtil;

public class CommPayManager {
    private CommPayManager() {
    }

    private static CommPayAgent staticAgent;

    public static void run(Context context, CommPayAgent agent, CommPayParam param) {
        // Any null input or empty param string turns the call into a no-op.
        if (context != null && agent != null && param != null && !StrUtil.isEmpty(param.getParam())) {
            if (CommPayEntryActivity.instance() != null) {
                CommPayEntryActivity.instance().finish();
            }
            ConfigurationUtil.injectCommPayConf(param);
            Intent intent = new Intent(context, PayEntranceActivity.class);
            // Required by Android when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            staticAgent = agent;
        }
    }

    public static CommPayAgent getAgent() {
        return staticAgent;
    }

    public static void cancel() {
        staticAgent=null;
    }
}
