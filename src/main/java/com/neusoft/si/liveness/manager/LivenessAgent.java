package com.neusoft.si.liveness.manager;

import java.util.Map;

/**
 * Receives the outcome of a liveness capture: the images by name ("image_best", "image_env",
 * "action1", ...) and the capture's delta string, or an error code.
 */
public abstract class LivenessAgent {
    public abstract void onSuccess(Map<String, byte[]> result, String delta);

    public void onFail(String errorCode) {

    }
}
