/*
 * Stand-in for the liveness vendor's camera capture (a device, not rebuilt). The host has no
 * camera, so every capture fails with NO_CAMERA.
 */
package com.neusoft.si.liveness.device;

import android.content.Context;

import java.util.Map;

public final class LivenessCamera {
    public static final String ERROR_NO_CAMERA = "NO_CAMERA";

    public interface Callback {
        void onCaptured(Map<String, byte[]> images, String delta);

        void onFailed(String errorCode);
    }

    private LivenessCamera() {
    }

    public static void capture(Context context, String faceType, Callback callback) {
        callback.onFailed(ERROR_NO_CAMERA);
    }
}
