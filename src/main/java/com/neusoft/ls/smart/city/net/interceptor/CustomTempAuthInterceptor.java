/*
 * Auth interceptor with a fixed set of headers given at construction; it never refreshes a token
 * and returns the response as is.
 */
package com.neusoft.ls.smart.city.net.interceptor;

import com.neusoft.ls.base.net.interceptor.BaseAuthInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CustomTempAuthInterceptor extends BaseAuthInterceptor {

    private Map<String, String> headerMap;

    public CustomTempAuthInterceptor(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    @Override
    public Response refreshToken(Request request, Response response, Interceptor.Chain chain) throws IOException {
        return response;
    }


    @Override
    public Map<String, String> injectHeaderValueMap() {
        HashMap<String, String> result = new HashMap<>();
        // Each call returns a new copy, so callers may change it without touching the stored map;
        // a null map passed to the constructor makes putAll throw.
        result.putAll(headerMap);
        return result;
    }

}
