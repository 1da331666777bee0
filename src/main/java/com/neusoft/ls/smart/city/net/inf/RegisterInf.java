/*
 * Declares two public registration calls that share one URL template built from scope, channel,
 * verification-code type and account. One is a GET that asks for a code, and the other is a POST
 * that checks it.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.RegCheckVerifyCodeReqEntity;
import com.neusoft.ls.smart.city.net.entity.RegGetVerifyCodeResEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RegisterInf {


    /**服务器端校验，并通知手机号用户已存在*/
    @GET("/passport-liaoyang/pub/client/{scope}/regist/{channel}/vcode/{vcodetype}/{account}")
    Call<RegGetVerifyCodeResEntity> getVerifyCode(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("vcodetype") String VCodeType,
            @Path("account") String Account
    );

    /**
     * Same path as getVerifyCode but sent as a POST with a RegCheckVerifyCodeReqEntity body. It
     * returns AuthDataEntity, the type the login calls also return.
     */
    @POST("/passport-liaoyang/pub/client/{scope}/regist/{channel}/vcode/{vcodetype}/{account}")
    Call<AuthDataEntity> checkVerifyCode(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("vcodetype") String VCodeType,
            @Path("account") String Account,
            @Body RegCheckVerifyCodeReqEntity Body
    );

}
