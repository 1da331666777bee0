package com.neusoft.si.lvlogin.lib.inspay.net.register;

import com.neusoft.si.lib.lvrip.base.token.NAuthToken;
import com.neusoft.si.lvlogin.lib.inspay.bean.PhoneSmsDTO;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 注册流程接口类
 * */

public interface RegisterNetInf {

	/**
	 * 提交图片
	 */
	@POST("/passport2/pub/reg/face")
	Call<NAuthToken> fReg(@Body MultipartBody body);

	/**
	 * 注册的最后提交
	 */
	@GET("/passport2/pub/reg/phone/submit")
	Call<NAuthToken> pReg(@QueryMap Map<String, String> param);

	/**
	 * 拿到验证短信
	 */
	@GET("/passport2/pub/reg/phone/sms")
	Call<PhoneSmsDTO> pSms(@QueryMap Map<String, String> param);

}
