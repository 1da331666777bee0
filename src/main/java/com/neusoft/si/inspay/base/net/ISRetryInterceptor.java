/*
 * An OkHttp retry interceptor for BaseRetry2Interceptor whose refreshToken hook gets a new
 * AuthToken synchronously and replays the request with a fresh Cookie header. On success it stores
 * the token in Singleton and on disk, reloads the HttpCookie from storage, and sends the original
 * request again with that cookie. On failure it returns the original response rebuilt with code
 * 858 and message ERROR_REFRESH_TOKEN. The other hooks return their input, return null or do
 * nothing.
 */
package com.neusoft.si.inspay.base.net;

import android.content.Context;

import com.neusoft.si.base.net.helper.HttpCookieHelperUtil;
import com.neusoft.si.base.net.interceptor.BaseRetry2Interceptor;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.global.Singleton;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

/**
 * 刷新令牌拦截器
 *
 */

public class ISRetryInterceptor extends BaseRetry2Interceptor {
    /**
     * Used to build the refresh client and to load and save the token and the cookie.
     */
    private Context context;

    private final static String COOKIE_HEADER = "Cookie";

    public ISRetryInterceptor(Context context, HttpCookie httpCookie) {
        super(httpCookie);
        this.context = context;
    }

    @Override
    public Map<String, String> injectHeaderValueMap() {
        return null;
    }
    @Override
    public Response decryptBody(Response response) {
        return response;
    }

    @Override
    public void beforeRequstSend(Request request) {

    }

    @Override
    public void afterRsponseReceived(Response response) {

    }

    @Override
    public void onIOException(IOException e, Request request) {

    }

    @Override
    public Response refreshToken(Request request, Response response, Interceptor.Chain chain) throws IOException {
        Response responseRet = null;

        RefreshTokenInf nLogin = new ISRestAdapter<>(context, "api.example",
                RefreshTokenInf.class).create();
        Call<AuthToken> call = nLogin.refresh("password", "YOUR_CLIENT_ID", AuthTokenHelper.loadRToken(context));

        // execute blocks this thread until the refresh answer arrives, and its IOException
        // propagates out of refreshToken.
        retrofit2.Response<AuthToken> authTokenRep = call.execute();
        AuthToken authToken = authTokenRep.body();
        // All three must hold: a body, isFine on that body, and a successful HTTP status.
        if (authToken != null && authToken.isFine() && authTokenRep.isSuccessful()) {
            Singleton.getInstance().setAuthToken(authToken);
            // 将令牌信息持久化到手机端
            AuthTokenHelper.saveAuthToken(context, authToken);

            // Reassigns the inherited httpCookie so later use of it sees the refreshed cookie.
            httpCookie = AuthTokenHelper.loadHttpCookie(context);

            // The old Cookie header is removed first, so the retried request carries exactly one.
            Request newRequest = request.newBuilder()
                    .removeHeader(COOKIE_HEADER)
                    .addHeader(COOKIE_HEADER, HttpCookieHelperUtil.HttpCookieToStr(httpCookie))
                    .build();

            responseRet = chain.proceed(newRequest);
        } else {
            // When the refresh fails, no retry is made and the original response is returned with
            // its code and message replaced.
            responseRet = response.newBuilder().code(858).message("ERROR_REFRESH_TOKEN").build();
        }
        return responseRet;
    }
}
