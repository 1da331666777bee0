/*
 * Adapts Retrofit's Callback into three abstract hooks. onResponse sends 2xx status codes to
 * onSuccess and every other code to onBusinessFailure, while onFailure logs the throwable and
 * passes it to onOriginalFailure. Setting the cancel flag makes both entry points return without
 * calling any hook, and the latest non-cancelled response is kept for getResponse.
 */
package com.neusoft.ls.base.net.callback;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.ls.base.core.utils.LogUtil;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * 回调基类
 * </p>
 */
public abstract class BaseCallback<T> implements Callback<T> {


    private  boolean isUseTypeReference = false;
    private  boolean isCancel = false;
    private Response response;
    protected Context context;
    private TypeReference<T> typeReference;
    private Class<T> valueType;
    public BaseCallback() {

    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param typeReference 传入返回的Json对象
     */
    public BaseCallback(Context context, TypeReference<T> typeReference) {
        this.context = context;
        this.typeReference = typeReference;
        isUseTypeReference=true;
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param valueType 传入返回的Json对象
     */
    public BaseCallback(Context context,Class<T> valueType) {
        this.context = context;
        this.valueType=valueType;
    }

    @Override
    public void onResponse(Call<T> call, final Response<T> response) {
        // A cancelled callback drops the result without calling any hook or storing the response.
        if (isCancel) {
            return;
        }
        this.response = response;
        // Only 200 to 299 count as success: 204 goes to onSuccess, while 302 or 404 go to
        // onBusinessFailure.
        if (response.code() >= HttpURLConnection.HTTP_OK
                && response.code() < HttpURLConnection.HTTP_MULT_CHOICE) {
            onSuccess(call, response);
        } else {
            onBusinessFailure(call, response);
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (isCancel) {
            return;
        }
        LogUtil.e(BaseCallback.class, t.getMessage(), t);
        // Unlike onResponse, this path leaves the response field unchanged.
        onOriginalFailure(call, t);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onOriginalFailure(Call<T> call, Throwable t);

    public abstract void onBusinessFailure(Call<T> call, Response<T> response);

    /**
     * Null until a non-cancelled response arrives.
     */
    public Response getResponse() {
        return response;
    }
    
    public boolean isCancel() {
        return isCancel;
    }

    public void setIsCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }
}
