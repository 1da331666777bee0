/*
 * Declares public calls that work on the old mobile number, with no request ID. getCheckCode sends
 * ID number and ID type as query parameters, which Retrofit omits when they are null. reset PUTs
 * an UnboundMobileReqEntity to the same URL and returns no body.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.ModifyMobileGetVerifyCodeResEntity;
import com.neusoft.ls.smart.city.net.entity.UnboundMobileReqEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * These use the pub prefix rather than ModifyMobileInf's api prefix, and the account path segment
 * names the user.
 */
public interface UnboundMobileInf {

    /**向旧手机号发送验证码并获取校验码*/
    @GET("/passport-liaoyang/pub/client/{scope}/unbound/{channel}/vcode/{vcodetype}/{account}")
    Call<ModifyMobileGetVerifyCodeResEntity> getCheckCode(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("vcodetype") String Vcodetype,
            @Path("account") String Account,
            @Query("idno") String idno,
            @Query("idtype") String idtype
    );


    /**修改旧手机号*/
    @PUT("/passport-liaoyang/pub/client/{scope}/unbound/{channel}/vcode/{vcodetype}/{account}")
    Call<Void> reset(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("vcodetype") String Vcodetype,
            @Path("account") String Account,
            @Body  UnboundMobileReqEntity Body
    );
}
