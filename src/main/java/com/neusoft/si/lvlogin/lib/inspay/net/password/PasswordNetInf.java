package com.neusoft.si.lvlogin.lib.inspay.net.password;

import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 密码接口
 * */

public interface PasswordNetInf {

	/**
	 * 设置新密码
	 */
	@GET("/passport2/api/pass/bind")
	Call<ResultDTO> passNew(@Query("pass_new") String pass_new);

	/**
	 * 重新设置密码
	 */
	@GET("/passport2/api/pass/reset")
	Call<ResultDTO> passReset(@Query("password") String password);

	/**
	 * 修改密码
	 */
	@GET("/passport2/api/pass/change")
	Call<ResultDTO> passChange(@Query("pass_old") String pass_old, @Query("pass_new") String pass_new);

}
