package com.neusoft.si.lvlogin.lib.inspay.net.cellphone;

import com.neusoft.si.lvlogin.lib.inspay.bean.PhoneSmsDTO;
import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 更换手机号接口
 * */

public interface CellPhoneNetInf {
	/**
	 * 向原手机号发送短信验证码
	 * @param old_phone 原手机号
	 */
	@GET("/passport2/api/phone/change/smsold")
	Call<PhoneSmsDTO> pSmsOld(@Query("phoneold") String old_phone);

	/**
	 * 向新手机号发送短信验证码
	 */
	@GET("/passport2/api/phone/change/smsnew")
	Call<PhoneSmsDTO> pSmsNew(@QueryMap Map<String, String> param);

	/**
	 * 提交更换
	 */
	@GET("/passport2/api/phone/change/submit")
	Call<ResultDTO> pSmsSub(@QueryMap Map<String, String> param);

}
