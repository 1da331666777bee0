package com.neusoft.si.lvlogin.lib.inspay.net.exist;

import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 用户是否已存在的查询接口
 * */

public interface ExistNetInf {

	/**
	 * 按手机号查询是否已存在
	 */
	@GET("/passport2/pub/exist")
	Call<ResultDTO> exist(@Query("username") String phone,@Query("scope") String appid, @Query("grant_type") String sign_type);

	/**
	 * 按用户证件号查询是否已存在
	 */
	@GET("/passport2/pub/exist")
	Call<ResultDTO> postCardExist(@Query("idtype") String idtype, @Query("idno") String idno,@Query("scope") String appid, @Query("grant_type") String sign_type);



}
