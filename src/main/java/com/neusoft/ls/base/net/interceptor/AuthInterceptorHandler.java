/*
 * Hooks an auth interceptor implements: the header pairs to inject, and the handling of a 401/403
 * response.
 */
package com.neusoft.ls.base.net.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface AuthInterceptorHandler {
    /**
     * 当刷新token时，设置请求的头
     * @return
     */
    Map<String,String> injectHeaderValueMap();

    Response refreshToken(Request request, Response response, Interceptor.Chain chain) throws IOException;

}
