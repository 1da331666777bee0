/*
 * OkHttp interceptor that injects a Cookie header from injectHeaderValueMap, sends the request,
 * and hands any 401 or 403 response to refreshToken. refreshToken then decides whether to retry.
 * Every other response, and every IOException, passes through unchanged.
 */
package com.neusoft.ls.base.net.interceptor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseAuthInterceptor implements Interceptor,AuthInterceptorHandler {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        Map<String,String> headers = injectHeaderValueMap();
        if(headers!=null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Cookie is removed before each add, so only the last entry in the map's iteration
                // order survives; e.g. {a=1, b=2} iterated in that order leaves "Cookie: b=2".
                builder.removeHeader("Cookie").addHeader("Cookie",entry.getKey()+"="+entry.getValue());
            }
        }
        Request request=builder.build();
        Response response;
        try {
             response = chain.proceed(request);
        }
        catch (IOException e){
           throw e;
        }
        if (response != null &&
                (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)) {
           return refreshToken(request,response,chain);
        }
        return response;
    }
}
