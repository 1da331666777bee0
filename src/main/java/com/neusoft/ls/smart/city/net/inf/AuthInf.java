/*
 * Declares Retrofit endpoints on the passport service, and each one returns an AuthDataEntity. Two
 * are POSTs under the api prefix and one is a GET refresh under the pub prefix. The first two
 * arguments of every method fill the scope and channel path segments.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.LoginReqEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthInf {

    /**
     * Uses the api prefix and has no account segment, unlike LoginInf.login, so the account data
     * travels only in the LoginReqEntity body.
     */
    @POST("/passport-liaoyang/api/client/{scope}/login/{channel}")
    Call<AuthDataEntity> upgradeLevel(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Body LoginReqEntity Body
    );

    /**
     * The refresh token is a URL path segment, not a header or body, so Retrofit URL-encodes it
     * into the path.
     */
    @GET("/passport-liaoyang/pub/client/{scope}/refresh/{channel}/{refreshtoken}")
    Call<AuthDataEntity> refresh(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("refreshtoken") String RefreshToken
    );

    /**
     * Sends the same LoginReqEntity body type as upgradeLevel, but asks for JSON explicitly
     * through the Accept header.
     */
    @Headers("Accept:application/json")
    @POST("/passport-liaoyang/api/client/{scope}/new/realname/{channel}")
    Call<AuthDataEntity> realName(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Body LoginReqEntity Body
    );


}
