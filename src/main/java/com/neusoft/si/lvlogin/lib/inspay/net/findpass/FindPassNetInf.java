package com.neusoft.si.lvlogin.lib.inspay.net.findpass;

import com.neusoft.si.lvlogin.lib.inspay.bean.FindPasswordDTO;
import com.neusoft.si.lvlogin.lib.inspay.bean.PhoneSmsDTO;
import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 找回密码流程的接口定义类
 * */

public interface FindPassNetInf {

	/**
	 * 拿到验证码用的
	 */
	@GET("/passport2/pub/pass/find/sms")
	Call<PhoneSmsDTO> pFindSms(@QueryMap Map<String, String> param);

	/**
	 * 验证短信验证码
	 */
	@GET("/passport2/pub/pass/find/verify/sms")
	Call<ResultDTO> pFindVerifySms(@QueryMap Map<String, String> param);


	/**
	 * 验证人脸
	 *
	 * @param body ：文件
	 */
	@POST("/passport2/pub/pass/find/verify/face")
	Call<ResultDTO> pFindFace(@Body MultipartBody body);

	/**
	 * 查询找回密码的验证方式
	 */
	@GET("/passport2/pub/pass/find/verify/check")
	Call<FindPasswordDTO> pFindCheck(@QueryMap Map<String, String> param);


	/**
	 * 重置密码
	 */
	@GET("/passport2/pub/pass/find/submit")
	Call<ResultDTO> pFindSubmit(@QueryMap Map<String, String> param);

}
