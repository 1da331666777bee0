/*
 * Initialises the UUPush library once with the given context and a true flag.
 */
package com.neusoft.ls.base.push;

import android.content.Context;

import net.hyy.fun.uupushlib.init.UUPushManager;

/**
 * ClassName:     PushModuleInitUtil
 * Description:   初始化推送
 */

public class PushModuleInitUtil {
    public static void init(Context context) {
        UUPushManager.init(context, true);
    }
}
