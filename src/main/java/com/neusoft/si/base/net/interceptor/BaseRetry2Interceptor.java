/*
 * Sends every request with a Cookie header built from the stored cookie plus any headers a
 * subclass supplies, and gives subclasses hooks around the exchange through Retry2Handler.
 * intercept runs the steps in a fixed order: add headers, beforeRequstSend, encryptBody (if
 * enCrypt), send, decryptBody (if enCrypt), afterRsponseReceived. Then, on a 403, it returns
 * refreshToken's result in place of the response. An IOException during sending goes to
 * onIOException and is then rethrown. enCrypt, httpCookie and first are fields of the instance, so
 * every request that passes through one interceptor shares them.
 */
package com.neusoft.si.base.net.interceptor;

import com.neusoft.si.base.net.helper.HttpCookieHelper;

import java.io.IOException;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *本类是okhttp拦截器的基类，主要用于给在其后发送的请求设置cookie头，并且拦截服务器返回，检测到错误则进行cookie的更新动作
 */
public abstract class BaseRetry2Interceptor implements Interceptor, Retry2Handler {

    private static final String COOKIEHEADER="Cookie";

    /**
     * Only the two constructors that take a boolean set this. When it is false, encryptBody and
     * decryptBody are never called.
     */
    private boolean enCrypt=false;
    protected HttpCookie httpCookie;
    private CookieStore cookieStore;
    /**
     * intercept reassigns this on each call where a cookie exists, so it holds the map from the
     * latest request only.
     */
    protected  Map<String,String> headerValueMap;


    /**
     * Set in every constructor and cleared while refreshToken runs, so a 403 met during the refresh
     * is returned unchanged. It is set again afterwards, so a token that expires later is refreshed
     * again.
     */
    private boolean first;


    //根据域名登录获得的cookie信息处理
    public BaseRetry2Interceptor(String cookieName, String cookieValue, String cookieUrl) {
        httpCookie= HttpCookieHelper.genCookie(cookieName, cookieValue, cookieUrl);
        first=true;
    }
    //自己根据要求提前合成好cookie信息，然后保存
    public BaseRetry2Interceptor(HttpCookie httpCookie){
        this.httpCookie=httpCookie;
        first=true;
    }
    //根据域名登录获得的cookie信息处理,加入加密解密的相关处理
    public BaseRetry2Interceptor(boolean enCrypt,String cookieName, String cookieValue, String cookieUrl) {
        this.enCrypt=enCrypt;
        httpCookie= HttpCookieHelper.genCookie(cookieName, cookieValue, cookieUrl);
        first=true;
    }
    //自己根据要求提前合成好cookie信息，然后保存，加入加密解密的相关处理
    public BaseRetry2Interceptor(boolean enCrypt,HttpCookie httpCookie){
        this.enCrypt=enCrypt;
        this.httpCookie=httpCookie;
        first=true;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request=chain.request();

        // With a null cookie the request goes out unchanged: it gets no Cookie header and
        // injectHeaderValueMap is not called.
        if(httpCookie!=null) {
            Request.Builder builder=request.newBuilder();
            //设置cookie头
            builder.addHeader(COOKIEHEADER, HttpCookieHelper.parseHttpCookie2HeadersStr(httpCookie).toString());

            //注入需要注入的header map信息，注意本方法必须在子类中实现
            headerValueMap=injectHeaderValueMap();
            if (headerValueMap!=null){
                // addHeader appends, so a header name already on the request ends up with two
                // values rather than being replaced.
                for (Map.Entry<String,String> entry:headerValueMap.entrySet()){
                    builder.addHeader(entry.getKey(),entry.getValue());
                }
            }

            request=builder.build();
        }

        //供子类实现发送前的拦截回调函数
        beforeRequstSend(request);

        //是否需要加密
        if (enCrypt){
            // Encryption runs after beforeRequstSend, so that hook sees the plain request.
            // chain.proceed, onIOException and refreshToken get the encrypted one.
            request = encryptBody(request);
        }

        Response response;
        try {
            //发送请求
            response = chain.proceed(request);
        }catch (IOException e){
            //发生IOException异常的回调函数
            onIOException(e,request);
            // The callback only observes the failure. The same exception still reaches the caller.
            throw  e;
        }

        //是否需要解密
        if (enCrypt) {
            // afterRsponseReceived, the 403 check and refreshToken all see the decrypted response.
            response = decryptBody(response);
        }


        //供子类实现收到返回的拦截回调函数
        afterRsponseReceived(response);

        // Only HTTP 403 leads to refreshToken, and whatever it returns replaces the response the
        // caller gets.
        if (first && response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            first = false;
            //刷新token
            try {
                return refreshToken(request,response,chain);
            } finally {
                first = true;
            }
        }

        return response;

    }


}
