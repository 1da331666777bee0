/*
 * Narrows BaseCallbackImpl so that every outcome reaches a CallbackHandler method. Non-2xx
 * responses and transport failures both end in onCustomBusiFailure, with "UnKnown-Error" whenever
 * no message is available, and onAuthFailure gets an empty body. Its own private header decoder is
 * used here, because the parent's decoder is private and cannot be reached.
 */
package com.neusoft.ls.base.net.callback;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.ls.base.core.utils.LogUtil;
import com.neusoft.ls.base.core.utils.StrUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BasePubCallbackImpl<T> extends BaseCallbackImpl<T> {

    private static final String ERROR_HEADER = "Error";
    private static final String MESSAGE_HEADER = "Message";

    public BasePubCallbackImpl (Context context,Class<T> valueType){
        super(context,valueType);
    }

    public BasePubCallbackImpl(Context context,TypeReference<T> typeReference){
        super(context,typeReference);
    }

    @Override
    public void onBusinessFailure(Call<T> call, Response<T> response) {
        //业务逻辑异常
        String errorMsg = decodeBusinessErrorMsg(response);
        if (StrUtil.isEmpty(errorMsg)) {
            // Unlike the parent, this fallback text does not include the request URL.
            errorMsg = "UnKnown-Error";
        }
        onCustomBusiFailure(response.code(), errorMsg);
    }

    @Override
    public void onOriginalFailure(Call<T> call, Throwable throwable) {
        //http网络异常
        String es = throwable == null ? "UnKnown-Error" : (throwable.getMessage() == null ? "UnKnown-Error" : throwable.getMessage());
        // No HTTP response exists here, so -1 is passed as the code; a null throwable and a null
        // message both give "UnKnown-Error".
        onCustomBusiFailure(-1, es);
    }

    @Override
    public void onSuccess(Call<T> call, Response<T> response) {
        onSuccess(response.code(), response.body());
    }

    /**
     * 解码错误头，得到具体的异常描述
     *
     * @param response Response
     */
    private String decodeBusinessErrorMsg(Response response) {
        String decodeErrorMsg = null;
        Headers rh = response.headers();
        String errorMsg = rh.get(ERROR_HEADER);//自定义错误信息
        try {
            // Only the Error header is URL-decoded; a Message header is returned as received, so
            // "a%20b" stays "a%20b".
            if (StrUtil.isNotEmpty(errorMsg)) {
                decodeErrorMsg = URLDecoder.decode(errorMsg, "UTF-8");
            } else {
                //如果错误信息为空，则去服务器的返回信息
                decodeErrorMsg = rh.get(MESSAGE_HEADER);
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Only the Error branch can throw, so errorMsg here is always the raw Error header.
            decodeErrorMsg = errorMsg;
            LogUtil.e("NET_ERROR", e.getMessage() != null ? e.getMessage() : "UnsupportedEncodingException");
        }
        return decodeErrorMsg;

    }

    /**
     * 授权失败<br>
     * 子类实现自己的处理<br>
     *
     * @param responseCode http代码
     */
    @Override
    public  void onAuthFailure(int responseCode) {

    }





}
