package com.neusoft.si.lvlogin.lib.inspay.operator;

import com.neusoft.si.lib.lvrip.base.token.NAuthToken;
import com.neusoft.si.lvlogin.lib.inspay.operator.bean.OperatorSmsDto;
import com.neusoft.si.lvlogin.lib.inspay.operator.bean.VerifySmsDto;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 第三方用户激活流程的接口定义类
 * */

public interface OperatorNetInf {

    /**
     * 第三方用户激活：发送短信接口
     */
    @POST("/passport2/reg/active/{scope}/{idno}/{idtype}/sms")
    Call<OperatorSmsDto> userSendSms(@Path("scope") String scope,
                                     @Path("idno") String idNo,
                                     @Path("idtype") String idType,
                                     @Body MultipartBody file);

    /**
     * 第三方用户激活：提交数据接口
     */
    @POST("/passport2/reg/active/{scope}/{idno}/{idtype}/submit")
    Call<NAuthToken> userSubmit(@Path("scope") String scope,
                                @Path("idno") String idNo,
                                @Path("idtype") String idType,
                                @Body MultipartBody file);

    /**
     * 第三方用户激活：短信验证接口
     */
    @GET("/passport2/reg/active/{scope}/{idno}/{idtype}/verify")
    Call<VerifySmsDto> smsVerify(@Path("scope") String scope,
                                 @Path("idno") String idNo,
                                 @Path("idtype") String idType,
                                 @Query("serial") String serial,
                                 @Query("code") String code,
                                 @Query("phone") String phone);
}
