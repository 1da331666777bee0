/*
 * Routes an action through an H5 login gate. run stores the agent in a static field. It then
 * either executes the agent at once when CommonUtils.isH5Login() is true, closing any open
 * H5LoginActivity first, or opens H5LoginActivity and calls the agent's onCancel. A null ctx skips
 * everything, including storing the agent. The stored agent stays readable through getAgent until
 * resetAgent clears it.
 */
package com.neusoft.si.h5loginUnit.manager;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.h5loginUnit.H5LoginActivity;
import com.neusoft.si.inspay.util.CommonUtils;

public class H5LoginManager {
    private static H5LoginAgent staticAgent;

    /**
     * 已登录时执行代理，否则打开H5登录页并取消代理
     */
    public static void run(Context ctx, H5LoginAgent agent) {
        //判断context是否为空
        if (ctx != null) {
            staticAgent = agent;
            if (CommonUtils.isH5Login()) {
                if (H5LoginActivity.getInstance() != null) {
                    H5LoginActivity.getInstance().finish();
                }
                staticAgent.execute();
            } else {
                Intent loginActIntent = new Intent(ctx, H5LoginActivity.class);
                loginActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ctx.startActivity(loginActIntent);
                // onCancel fires right after the login screen is requested, without waiting for
                // the user.
                staticAgent.onCancel();
            }
        }
    }

    public static H5LoginAgent getAgent() {
        return staticAgent;
    }
    public static void resetAgent() {
        staticAgent = null;
    }
}
