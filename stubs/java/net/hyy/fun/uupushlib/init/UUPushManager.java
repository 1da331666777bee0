/*
 * Stand-in for the UU push client (net.hyy.fun uupushlib, not served by any registry). No push
 * service can be reached here: init gives this install a registration id and broadcasts it to the
 * app as the client does, and deliverNotification broadcasts a received notification to the app in
 * the same form (JPush-style actions and extras, which the app's LiaoYangReceiver handles), so a
 * push can be sent on this machine by a test or the start command.
 */
package net.hyy.fun.uupushlib.init;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public final class UUPushManager {
    public static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static Context appContext;
    private static boolean debug;
    private static int lastNotificationId;

    private UUPushManager() {
    }

    public static void init(Context context, boolean debugMode) {
        appContext = context.getApplicationContext();
        debug = debugMode;
        String registrationId = UUID.randomUUID().toString().replace("-", "");
        log("registered as " + registrationId);
        broadcast(new Intent(ACTION_REGISTRATION).putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    /**
     * Hands a notification to the app as if the push service had sent it.
     *
     * @param alert      the text the notification shows
     * @param extrasJson the JSON object sent with it (for this app: msg_id, pushType, target)
     */
    public static void deliverNotification(String alert, String extrasJson) {
        if (appContext == null) {
            throw new IllegalStateException("UUPushManager.init was not called");
        }
        log("notification: " + alert + " " + extrasJson);
        broadcast(new Intent(ACTION_NOTIFICATION_RECEIVED)
                .putExtra(EXTRA_NOTIFICATION_ID, ++lastNotificationId)
                .putExtra(EXTRA_ALERT, alert)
                .putExtra(EXTRA_EXTRA, extrasJson));
    }

    private static void broadcast(Intent intent) {
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }

    private static void log(String msg) {
        if (debug) {
            Log.d("UUPush", msg);
        }
    }
}
