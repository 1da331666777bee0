/*
 * Retrofit callback base that routes failures to the app's own hooks. A call that fails without a
 * response goes to onCustomBusiFailure with code -100 and a message from the throwable. A response
 * with status 401, 403 or 420 is first handled by the base class and then passed to onAuthFailure,
 * which forwards the status to the registered IAuthProvider.
 */
package com.neusoft.ls.base.net.impl;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.ls.base.net.callback.BaseCallbackImpl;
import com.neusoft.ls.base.net.route.IAuthProvider;
import com.neusoft.ls.base.net.route.config.NetArouterConfig;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public abstract class CustomCallBack<T> extends BaseCallbackImpl<T> {
    /**
     * 原始错误类型，可能是网络中断等特殊情形
     */
    public static int RESPONSE_ORIGINAL_ERROR_CODE=-100;
    public CustomCallBack(Context context, Class<T> type) {
        super(context, type);
    }

    public CustomCallBack(Context context, TypeReference<T> type) {
        super(context, type);
    }

    @Override
    public void onOriginalFailure(Call call, Throwable t) {
        // A null throwable, or one with no message, yields a fixed placeholder, so the checks
        // below never see null.
        String errorMsg=(t!=null && t.getMessage()!=null)?t.getMessage():"response-original-error-message";
        // Android's host-lookup failures carry these phrases, so a DNS or no-connection failure
        // reports the fixed localized network message instead of raw exception text.
        if(errorMsg.contains("Unable to resolve host") || errorMsg.contains("No address associated with hostname")){
            errorMsg="网络异常，请检查网络连接！";
        }
        onCustomBusiFailure(RESPONSE_ORIGINAL_ERROR_CODE,errorMsg);
    }

    @Override
    public void onBusinessFailure(Call<T> call, Response<T> response) {
        super.onBusinessFailure(call,response);
        if(response.code()==HttpURLConnection.HTTP_UNAUTHORIZED ||
                response.code() == HttpURLConnection.HTTP_FORBIDDEN ||
                response.code()==420) {
            onAuthFailure(response.code());
        }
    }

    @Override
    public void onAuthFailure(int code){
        // The provider's return code is ignored; when the lookup yields null, the auth failure is
        // dropped without effect.
        IAuthProvider provider = (IAuthProvider) ARouter.getInstance().build(NetArouterConfig.AuthRouterConfig).navigation();
        if(provider!=null)
            provider.onAuthEvent(code);
    }

}
