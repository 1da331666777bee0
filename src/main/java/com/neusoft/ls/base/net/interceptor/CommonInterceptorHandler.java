package com.neusoft.ls.base.net.interceptor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks that BaseCommonInterceptor calls around every request. onIOException is followed by a
 * rethrow of the same exception.
 */
public interface CommonInterceptorHandler {
    /**
     * 请求切割，如果做网络请求 可以修改header
     * @param request
     * @return 要发送的请求(修改header时返回新建的请求)
     */
    Request beforeRequstSend(Request request);

    /**
     * 切割完请求后是否需要将body进行加密
     * @param request
     * @return 要发送的请求(加密body时返回新建的请求)
     */
    Request encryptBody(Request request);


    /**
     * 对返回的结果做解密
     * @param response
     */
    void decryptBody(Response response);

    /**
     * 返回后，发出将结果回调给业务层
     * @param response
     */
    void afterRsponseReceived(Response response);


    /*
     *网络IO异常
     */
    void onIOException(IOException e,Request request);



}
