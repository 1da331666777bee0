package com.neusoft.si.base.net.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *自定义一些重试处理流程，供BaseRetry2Interceptor实现
 */
public interface Retry2Handler {

    //往Http请求中注入自定义的头部信息
    public Map<String, String>  injectHeaderValueMap();
    //加密body内容，返回要发送的请求
    public Request encryptBody(Request cookieRequest);

    //解密body内容，返回交给调用者的响应
    public Response decryptBody(Response response);


    //刷新或重登，获取最新的token
    public Response refreshToken(Request cookieRequest,Response response,Interceptor.Chain chain) throws IOException;

    //在请求发送前的拦截器回调函数
    public void beforeRequstSend(Request cookieRequest);

    //在获得服务器返回后的拦截器回调函数
    public void afterRsponseReceived(Response cookieResponse);

    //在请求过程中发生异常的回调处理
    public void onIOException(IOException excepion, Request cookieRequest);

}
