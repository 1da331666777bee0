package com.neusoft.si.lvlogin.lib.inspay.net.certification;

import com.neusoft.si.lib.lvrip.base.token.NAuthToken;
import com.neusoft.si.lvlogin.lib.inspay.certification.data.CertResultDTO;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 实名认证接口
 * */

public interface CertNetInf {

	/**
	 * 是否能完成认证？
	 */
	@GET("/passport2/api/real/check")
	Call<CertResultDTO> fCheck(@QueryMap Map<String, String> param);


	/**
	 * 提交一张人脸原始图片
	 */
	@POST("/passport2/api/real/face")
	Call<NAuthToken> fReal(@Body MultipartBody file);

}
