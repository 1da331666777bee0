/*
 * Concrete interceptor whose hooks add nothing to the base class flow. It injects no extra
 * headers, passes bodies through unchanged, ignores every callback and hands a 403 back as it
 * came. In effect it only attaches the cookie header.
 */
package com.neusoft.si.base.net.interceptor.impl;

import com.neusoft.si.base.net.interceptor.BaseRetry2Interceptor;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRetry2InterceptorImpl extends BaseRetry2Interceptor {

    public BaseRetry2InterceptorImpl(String cookieName, String cookieValue, String cookieUrl) {
        super(cookieName, cookieValue, cookieUrl);
    }

    public BaseRetry2InterceptorImpl(boolean enCrypt,String cookieName, String cookieValue, String cookieUrl) {
        super(enCrypt,cookieName, cookieValue, cookieUrl);
    }

    public BaseRetry2InterceptorImpl(HttpCookie httpCookie) {
        super(httpCookie);
    }
    public BaseRetry2InterceptorImpl(boolean enCrypt,HttpCookie httpCookie) {
        super(enCrypt,httpCookie);
    }

    @Override
    public Map<String,String> injectHeaderValueMap() {
        // With null, the base class adds the Cookie header and nothing else.
        return null;
    }

    @Override
    public Request encryptBody(Request cookieRequest) {
        // The same request comes back, so even when constructed with enCrypt true the body is sent
        // exactly as built.
        return cookieRequest;
    }

    @Override
    public Response decryptBody(Response response) {
        // Pass-through, so the caller receives the raw server response.
        return response;
    }


    @Override
    public Response refreshToken(Request cookieRequest,Response response,Interceptor.Chain chain) throws IOException{
        // The base class returns this value from intercept in place of a 403 response; no refresh
        // here, so the 403 itself.
        return response;
    }



    @Override
    public void beforeRequstSend(Request cookieRequest) {

    }

    @Override
    public void afterRsponseReceived(Response cookieResponse) {

    }

    @Override
    public void onIOException(IOException excepion, Request cookieRequest) {

    }
}
