/*
 * Declares the authenticated Retrofit calls that change the user's mobile number. getRequestId
 * posts an identity check and returns a FindPasswordCheckResEntity. getCheckCode and reset both
 * take a requestId path segment, which the doc comment says getRequestId supplies. The two calls
 * share one URL template and differ only in method: GET returns a
 * ModifyMobileGetVerifyCodeResEntity, while PUT sends a ModifyMobileReqEntity and returns no body.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckReqEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckResEntity;
import com.neusoft.ls.smart.city.net.entity.ModifyMobileGetVerifyCodeResEntity;
import com.neusoft.ls.smart.city.net.entity.ModifyMobileReqEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The new phone number is the last path segment, not a body field. A reset therefore hits the same
 * URL as its getCheckCode only when requestId, vcodetype and newphone all match.
 */
public interface ModifyMobileInf {

    /**获取当前用户身份校验的请求ID*/
    @POST("/passport-liaoyang/api/client/{scope}/change/{channel}/realname/{rchannel}")
    Call<FindPasswordCheckResEntity> getRequestId(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("rchannel") String RetriveChannel,
            @Body FindPasswordCheckReqEntity Body
    );



    //获取验证码
    /**向新号码发送验证码并获取检验码*/
    @GET("/passport-liaoyang/api/client/{scope}/change/{channel}/{requestId}/vcode/{vcodetype}/{newphone}")
    Call<ModifyMobileGetVerifyCodeResEntity> getCheckCode(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("requestId") String RequestId,
            @Path("vcodetype") String Vcodetype,
            @Path("newphone") String Newphone
    );

    //修改手机号 请求
    /**根据验证码修改手机号码*/
    @PUT("/passport-liaoyang/api/client/{scope}/change/{channel}/{requestId}/vcode/{vcodetype}/{newphone}")
    Call<Void> reset(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("requestId") String RequestId,
            @Path("vcodetype") String Vcodetype,
            @Path("newphone") String Newphone,
            @Body ModifyMobileReqEntity Body
    );
}
