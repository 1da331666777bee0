/*
 * OkHttp interceptor that runs the CommonInterceptorHandler hooks around each call in a fixed
 * order. The order is beforeRequstSend, then encryptBody when enCrypt is set, then proceed, then
 * decryptBody when enCrypt is set, then afterRsponseReceived.
 */
package com.neusoft.ls.base.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCommonInterceptor implements Interceptor, CommonInterceptorHandler {

    private boolean enCrypt=false;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        originalRequest = beforeRequstSend(originalRequest);
        if(enCrypt)
        originalRequest = encryptBody(originalRequest);
        Response response=null;
        try {
             response = chain.proceed(originalRequest);
            if(enCrypt)
            decryptBody(response);
        }
        catch (IOException e){
           // On an IOException the hook sees the request and the exception is rethrown, so
           // afterRsponseReceived is skipped.
           onIOException(e,originalRequest);
          throw e;
        }

        afterRsponseReceived(response);
        return response;
    }
}
