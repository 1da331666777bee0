/*
 * Stand-in for the UU push client (net.hyy.fun uupushlib, not served by any registry). No push
 * service can be reached here: init gives this install a registration id and broadcasts it to the
 * app as the client does (the JPush-style action and extra that the app's LiaoYangReceiver handles).
 */
package net.hyy.fun.uupushlib.init;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public final class UUPushManager {
    private static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private UUPushManager() {
    }

    public static void init(Context context, boolean debugMode) {
        String registrationId = UUID.randomUUID().toString().replace("-", "");
        if (debugMode) {
            Log.d("UUPush", "registered as " + registrationId);
        }
        context.sendBroadcast(new Intent(ACTION_REGISTRATION).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }
}
