package com.neusoft.si.lvlogin.lib.inspay.net.bind;

import com.neusoft.si.lvlogin.lib.inspay.bean.PhoneSmsDTO;
import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 绑定手机号接口
 * */

public interface BindNetInf {
	/**
	 * 获取绑定手机的短信验证码
	 */
	@GET("/passport2/api/phone/bind/sms")
	Call<PhoneSmsDTO> pSmsBind(@QueryMap Map<String, String> param);

	/**
	 * 提交绑定
	 */
	@GET("/passport2/api/phone/bind/submit")
	retrofit2.Call<ResultDTO> pSmsBindSub(@QueryMap Map<String, String> param);

}
