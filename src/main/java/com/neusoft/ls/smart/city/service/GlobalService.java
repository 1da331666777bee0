/*
 * A Service with only onBind overridden, returning null, so bindService gets no binder.
 */
package com.neusoft.ls.smart.city.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 应用的全局后台服务(ThisApp.startGlobalService启动)，不提供绑定
 */
public class GlobalService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
