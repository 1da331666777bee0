/*
 * Starts the password-reset flow: run closes every tracked activity, keeps the caller's agent in a
 * static field and opens either the face-based or the standard reset screen as a new task. Those
 * screens can read the agent through getAgent until cancel clears it, so run must come before any
 * getAgent call.
 */
package com.neusoft.si.lvlogin.lib.inspay.findpassword.manager;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.lvlogin.lib.inspay.config.LoginRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.FindPassByFaceActivity;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.FindPasswordActivity;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.agent.FindPasswordAgent;
import com.neusoft.si.lvlogin.lib.inspay.manager.activity.ActivityManager;

/**
 * 重置密码
 */

public class FindPasswordManager {
    private FindPasswordManager() {
    }

    /**
     * Shared by all callers; each run replaces it and cancel sets it to null.
     */
    private static FindPasswordAgent staticAgent;

    public static void run(Context context, FindPasswordAgent agent, LoginRunConfig runConfig) {
        if (context == null || agent == null) {
            return;
        }

        //关闭所有页面
        ActivityManager.getInstance().finishAll();
        staticAgent = agent;

        if (runConfig.isFindPassByFace()) {
            Intent intent = new Intent(context, FindPassByFaceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, FindPasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static FindPasswordAgent getAgent() {
        return staticAgent;
    }

    public static void cancel() {
        staticAgent = null;
    }
}
