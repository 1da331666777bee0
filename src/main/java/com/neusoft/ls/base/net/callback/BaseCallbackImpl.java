/*
 * Turns the base callback hooks into CallbackHandler calls. A success forwards the status code and
 * body to onSuccess(int, T). A non-2xx response takes its message from the Error header, or else
 * the Message header, URL-decoded as UTF-8, and passes it to onCustomBusiFailure.
 * onOriginalFailure and onAuthFailure are left to subclasses.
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

public abstract class BaseCallbackImpl<T> extends BaseCallback<T> implements CallbackHandler<T> {

    private static final String ERROR_HEADER = "Error";
    private static final String MESSAGE_HEADER = "Message";

    public BaseCallbackImpl (Context context,Class<T> valueType){
        super(context,valueType);
    }

    public BaseCallbackImpl(Context context,TypeReference<T> typeReference){
        super(context,typeReference);
    }

    @Override
    public void onBusinessFailure(Call<T> call, Response<T> response) {
        //业务逻辑异常
        String errorMsg = decodeBusinessErrorMsg(response);
        if (StrUtil.isEmpty(errorMsg)) {
            errorMsg = call.request().url().toString() + "==>" + "网络错误";
        }
        onCustomBusiFailure(response.code(), errorMsg);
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
        // The Error header is tried first, and Message is read only when Error is absent or empty.
        // URLDecoder turns both "a%20b" and "a+b" into "a b".
        String errorMsg = rh.get(ERROR_HEADER);//自定义错误信息
        try {
            if (StrUtil.isNotEmpty(errorMsg)) {
                decodeErrorMsg = URLDecoder.decode(errorMsg, "UTF-8");
            } else {
                //如果错误信息为空，则去服务器的返回信息
                errorMsg = rh.get(MESSAGE_HEADER);
                // errorMsg now holds the Message value, so a decoding failure below falls back to
                // the raw Message header, not the Error one.
                if (StrUtil.isNotEmpty(errorMsg)) {
                    decodeErrorMsg = URLDecoder.decode(errorMsg, "UTF-8");
                } else {
                    // The empty or null value is returned as it is; onBusinessFailure then
                    // supplies the fallback text.
                    decodeErrorMsg = errorMsg;
                }
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // UTF-8 is a charset every Java platform must support; a header that is not valid
            // percent-encoding (e.g. a lone "%") falls back to the raw header value.
            decodeErrorMsg = errorMsg;
            LogUtil.e("NET_ERROR", e.getMessage() != null ? e.getMessage() : "UnsupportedEncodingException");
        }
        return decodeErrorMsg;

    }
}
