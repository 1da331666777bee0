package com.neusoft.si.liveness.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.neusoft.si.liveness.device.LicenceServer;

/**
 * Takes the liveness licence for this device from the licence server. Liveness capture runs only
 * while a licence is held; the answer reaches the listener on the main thread.
 */
public class AuthManager {
    public static final String FACE_TYPE_FACE = "FACE";

    /** Time (ms) until which the held licence runs; 0 while none was granted. */
    private static volatile long licenceExpiry;

    public interface IAuthListener {
        void onAuthSuccess();

        void onAuthFailed();
    }

    public static boolean hasAuth() {
        return licenceExpiry > System.currentTimeMillis();
    }

    /**
     * Asks the licence server off the main thread, since it is a network call.
     */
    public static void init(Context context, final String faceType, final IAuthListener listener) {
        final String uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final long expiry = LicenceServer.requestLicence(uuid, faceType);
            main.post(() -> {
                if (expiry > System.currentTimeMillis()) {
                    licenceExpiry = expiry;
                    listener.onAuthSuccess();
                } else {
                    listener.onAuthFailed();
                }
            });
        }).start();
    }
}
