/*
 * Declares one public Retrofit POST that logs an account in and returns an AuthDataEntity.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.LoginReqEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginInf {

    /**
     * The account is a path segment under the pub prefix, and the other login fields come from the
     * LoginReqEntity body.
     */
    @POST("/passport-liaoyang/pub/client/{scope}/login/{channel}/{account}")
    Call<AuthDataEntity> login(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("account") String Account,
            @Body LoginReqEntity Body
    );

}
