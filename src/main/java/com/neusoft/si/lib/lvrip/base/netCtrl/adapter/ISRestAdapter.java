package com.neusoft.si.lib.lvrip.base.netCtrl.adapter;

import android.content.Context;

import com.neusoft.si.base.net.adapter.BaseRest2Adapter;
import com.neusoft.si.base.net.interceptor.impl.BaseRetry2InterceptorImpl;

import java.net.HttpCookie;

/**
 * Retrofit adapter of the RIP services; create() returns null when there is no network.
 */
public class ISRestAdapter<T> extends BaseRest2Adapter<T> {

    public ISRestAdapter(Context context, String url, Class<T> cls) {
        super(context, url, cls);
    }

    @Override
    public ISRestAdapter<T> setCookie(HttpCookie cookie) {
        setCookie(new BaseRetry2InterceptorImpl(cookie));
        return this;
    }

    @Override
    public void initConfig() {
    }

    @Override
    public void noNetwork(Context context) {
        // The caller learns of it from the null that create() returns.
    }
}
