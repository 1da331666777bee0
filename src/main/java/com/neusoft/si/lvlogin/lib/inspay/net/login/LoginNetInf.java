package com.neusoft.si.lvlogin.lib.inspay.net.login;

import com.neusoft.si.lib.lvrip.base.token.NAuthToken;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 登录接口
 * */

public interface LoginNetInf {

	/**
	 * 手机号密码登录
	 * */
	@GET("/passport2/pub/auth")
	Call<NAuthToken> pAuth(@QueryMap Map<String, String> param);

	/**
	 * 人脸登录
	 * */
	@POST("/passport2/pub/fauth")
	Call<NAuthToken> fAuth(@Body MultipartBody body);

	/**
	 * 已登录状态下的人脸验证
	 * */
	@POST("/passport2/api/fauth")
	Call<NAuthToken> tokenAuth(@Body MultipartBody body);

}
