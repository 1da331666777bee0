package com.neusoft.si.facescan.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.neusoft.si.facescan.config.FaceScanRunConfig;
import com.neusoft.si.facescan.config.proxy.FaceScanConfigProxy;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.liveness.auth.AuthManager;
import com.neusoft.si.liveness.manager.LivenessAgent;
import com.neusoft.si.liveness.manager.LivenessManager;

import java.util.Map;

/**
 * Entry of the face scan: keeps the run's agent and config and opens the face-scan screen.
 */
public class FaceScanManager {
    /** Agent of the current run; the screens of the run report to it. */
    static FaceScanAgent agent;

    public static void run(Context context, FaceScanAgent agent, FaceScanRunConfig config) {
        FaceScanManager.agent = agent;
        FaceScanConfigProxy.getInstance().setRunConfig(config);
        Intent intent = new Intent(context, FSLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Without a liveness licence, asks for one through the screen's listener. With one, runs the
     * capture: a capture hands the run's storage to the agent, a failed one tells the agent and
     * opens the result screen.
     */
    static void scan(final Activity activity, AuthManager.IAuthListener authListener) {
        final FaceScanRunConfig config = FaceScanConfigProxy.getInstance().getRunConfig();
        if (!AuthManager.hasAuth()) {
            AuthManager.init(activity, config.getFaceType(), authListener);
            return;
        }
        LivenessManager.run(activity, new LivenessAgent() {
            @Override
            public void onSuccess(Map<String, byte[]> result, String delta) {
                agent.executeResult(StorageFactory.getFactory(config.getStorageName()), false);
                activity.finish();
            }

            @Override
            public void onFail(String errorCode) {
                agent.onFail(errorCode);
                activity.startActivity(new Intent(activity, AuthQueryResultActivity.class)
                        .putExtra(AuthQueryResultActivity.EXTRA_ERROR_CODE, errorCode));
                activity.finish();
            }
        }, config.getFaceType());
    }
}
