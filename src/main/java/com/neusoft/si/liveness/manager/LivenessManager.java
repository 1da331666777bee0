package com.neusoft.si.liveness.manager;

import android.content.Context;

import com.neusoft.si.liveness.device.LivenessCamera;

import java.util.Map;

/**
 * Runs one liveness capture on the camera and hands its outcome to the agent.
 */
public class LivenessManager {
    public static void run(Context context, final LivenessAgent agent, String faceType) {
        LivenessCamera.capture(context, faceType, new LivenessCamera.Callback() {
            @Override
            public void onCaptured(Map<String, byte[]> images, String delta) {
                agent.onSuccess(images, delta);
            }

            @Override
            public void onFailed(String errorCode) {
                agent.onFail(errorCode);
            }
        });
    }
}
