package com.neusoft.ls.smart.city.auth;

import android.content.Context;
import android.util.Base64;

import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckReqEntity;
import com.neusoft.si.liveness.auth.AuthManager;
import com.neusoft.si.liveness.manager.LivenessAgent;
import com.neusoft.si.liveness.manager.LivenessManager;

import java.util.Arrays;
import java.util.Map;

/**
 * The face check of the face login screen, done as ModifyMobileStep2Fragment does it: the
 * liveness licence is taken when none is held, then one capture runs and is handed on as the
 * params of a check (each value Base64 without line breaks, in a one-element list).
 */
final class FaceCheck {

    interface Listener {
        void onCaptured(FindPasswordCheckReqEntity.Params params);

        /** The licence was refused; no capture ran. */
        void onRefused();
    }

    private FaceCheck() {
    }

    static void run(final Context context, final Listener listener) {
        if (!AuthManager.hasAuth()) {
            AuthManager.init(context, AuthManager.FACE_TYPE_FACE, new AuthManager.IAuthListener() {
                @Override
                public void onAuthSuccess() {
                    capture(context, listener);
                }

                @Override
                public void onAuthFailed() {
                    listener.onRefused();
                }
            });
        } else {
            capture(context, listener);
        }
    }

    private static void capture(Context context, final Listener listener) {
        LivenessManager.run(context, new LivenessAgent() {
            @Override
            public void onSuccess(Map<String, byte[]> result, String delta) {
                FindPasswordCheckReqEntity.Params params = new FindPasswordCheckReqEntity.Params();
                params.setDelta(Arrays.asList(Base64.encodeToString(delta.getBytes(), Base64.NO_WRAP)));
                params.setImageAction(Arrays.asList(Base64.encodeToString(result.get("action1"), Base64.NO_WRAP)));
                params.setImageBest(Arrays.asList(Base64.encodeToString(result.get("image_best"), Base64.NO_WRAP)));
                params.setImageEnv(Arrays.asList(Base64.encodeToString(result.get("image_env"), Base64.NO_WRAP)));
                listener.onCaptured(params);
            }
        }, AuthManager.FACE_TYPE_FACE);
    }
}
