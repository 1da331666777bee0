/*
 * Retrofit service for the token refresh; each entry of the query map becomes a GET parameter of
 * the auth path.
 */
package com.neusoft.si.global.net.refresh;

import com.neusoft.si.lib.lvrip.base.token.NAuthToken;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 刷新token：认证接口以grant_type=refresh、refresh_token、scope调用
 */
public interface RefreshNetInf {

    @GET("/passport2/pub/auth")
    Call<NAuthToken> refresh(@QueryMap Map<String, String> param);
}
