/*
 * Supplies the access header for outgoing requests and recovers from an expired access token. It
 * rebuilds the header map from the stored auth entity whenever that map is empty, or when
 * onResetAuthInfo is called through the listener interface. refreshToken calls the refresh
 * endpoint synchronously and saves the new auth entity. It then broadcasts the change and retries
 * the request once with a new Cookie. If the refresh fails, it marks auth as lost on the main
 * thread and opens the login page. The context comes from the constructor or from init, and both
 * methods read auth through UserAuthManager with it.
 */
package com.neusoft.ls.smart.city.net.interceptor;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.base.net.interceptor.BaseAuthInterceptor;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.inf.AuthInf;
import com.neusoft.ls.smart.city.route.INativeAuthListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;

/**
 * 定制化拦截器
 */
public class CustomAuthInterceptor extends BaseAuthInterceptor implements INativeAuthListener {

    /**
     * Cached header values handed to the base interceptor; replaced, never cleared, by
     * onResetAuthInfo.
     */
    Map<String, String> headerMap = new HashMap<>();
    private Context context;

    public CustomAuthInterceptor(Context context) {
        this.context = context;
    }

    /**
     * The holder class is initialized by the JVM on its first use, so the shared instance is built
     * then, with whatever UserAuthManager.context holds at that moment.
     */
    public static CustomAuthInterceptor getInstance() {
        return CustomInterceptorHolder.instance;
    }

    @Override
    public Response refreshToken(final Request request, final Response response, Interceptor.Chain chain) throws IOException {

        // With no stored access token there is nothing to refresh, so the original response is
        // returned and login is not triggered.
        AuthDataEntity tempToken = UserAuthManager.getInstance().getSingleton(context);
        if (tempToken == null ||
                tempToken.getAuth_info() == null ||
                tempToken.getAuth_info().getAccess_token() == null)
            return response;
        AuthInf authInf = new LSRestAdapter<AuthInf>(context, "api.example:10443", AuthInf.class).create();
        Call<AuthDataEntity> call_temp = authInf.refresh(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, tempToken.getAuth_info().getRefresh_token());//接口调用
        // execute blocks the thread running this interceptor until the refresh call completes; an
        // IOException from it propagates out of refreshToken.
        retrofit2.Response<AuthDataEntity> response_temp = call_temp.execute();   //同步方式获取响应
        if (response_temp.isSuccessful() && response_temp.body() != null &&
                response_temp.body().getAuth_info() != null &&
                response_temp.body().getAuth_info().getAccess_token() != null) {
            // The new entity is saved before the broadcast, so receivers that read UserAuthManager
            // see the new token.
            UserAuthManager.getInstance().persistSingleton(context, response_temp.body());
            Intent intent = new Intent();
            intent.setAction("NEU_LS_LY_AUTH_REFRESH");
            context.sendBroadcast(intent);
            //cookie换成新的access
            Request refreshRequest = request.newBuilder()
                    .removeHeader("Cookie")
                    .addHeader("Cookie", "access=" + response_temp.body().getAuth_info().getAccess_token())
                    .build();
            // The original response is closed first, so the retry can use the connection. If the
            // retry throws IOException, the original response is returned instead of the exception.
            response.close();
            Response javaResponse = null;
            try {
                javaResponse = chain.proceed(refreshRequest);
            } catch (IOException ioException) {

            }
            return javaResponse == null ? response : javaResponse;
        } else {
            //登录失效，跳转登录页面
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread; the original failed response is still returned to
                    // the caller below.
                    UserAuthManager.regAuthLost(context);
                    ARouter.getInstance().build("/app/login/account").navigation();
                }
            });
        }
        return response;
    }


    @Override
    public Map<String, String> injectHeaderValueMap() {
        // If the stored entity has no access token, the rebuilt map stays empty, so every call
        // re-reads storage until a token appears.
        if (headerMap == null || headerMap.isEmpty()) {
            onResetAuthInfo();
        }

        return headerMap;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void onResetAuthInfo() {
        AuthDataEntity tempToken = UserAuthManager.getInstance().getSingleton(context);
        // A new map is assigned instead of clearing the old one, so a map already returned by
        // injectHeaderValueMap keeps its old contents.
        headerMap = new HashMap<>();
        if (tempToken != null && tempToken.getAuth_info() != null && tempToken.getAuth_info().getAccess_token() != null)
            headerMap.put("access", tempToken.getAuth_info().getAccess_token());
    }

    public static class CustomInterceptorHolder {
        /**
         * Created when CustomInterceptorHolder is first initialized; if UserAuthManager.context is
         * null then, the instance holds null until init sets a context.
         */
        private static volatile CustomAuthInterceptor instance = new CustomAuthInterceptor(UserAuthManager.context);
    }
}
