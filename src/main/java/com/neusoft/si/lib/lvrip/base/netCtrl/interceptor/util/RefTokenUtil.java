package com.neusoft.si.lib.lvrip.base.netCtrl.interceptor.util;

import okhttp3.Response;

/**
 * Holds the response that a token refresh hands back in place of the refused one.
 */
public class RefTokenUtil {
    private static final RefTokenUtil INSTANCE = new RefTokenUtil();
    private volatile Response refToken2;

    public static RefTokenUtil getInstance() {
        return INSTANCE;
    }

    public void setRefToken2(Response response) {
        this.refToken2 = response;
    }
}
