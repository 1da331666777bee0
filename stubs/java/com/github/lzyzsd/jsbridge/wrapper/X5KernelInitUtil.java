/*
 * Stand-in for the JsBridge fork's X5 helper (com.github.lzyzsd.jsbridge.wrapper): starts the
 * Tencent X5 environment from the served tbssdk. Where no X5 core is installed (as under
 * Robolectric), X5 reports it and its WebView runs on the system WebView.
 */
package com.github.lzyzsd.jsbridge.wrapper;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class X5KernelInitUtil {

    private static final String TAG = "X5KernelInitUtil";

    public static void init(Context context) {
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.i(TAG, "X5 core init finished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.i(TAG, isX5 ? "X5 core loaded" : "no X5 core, the system WebView is used");
            }
        });
    }
}
