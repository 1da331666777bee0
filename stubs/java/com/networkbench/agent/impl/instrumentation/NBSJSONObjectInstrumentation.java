/*
 * Stand-in for the NetworkBench (Tingyun) monitoring agent, which no registry serves: it measures
 * nothing and hands each call on to the Android or OkHttp call it wraps.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {
    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
