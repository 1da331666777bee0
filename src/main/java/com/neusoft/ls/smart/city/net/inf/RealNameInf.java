/*
 * Declares two authenticated POSTs for real-name verification. prepare sends a
 * RealNamePrepareReqEntity and returns a RealNamePrepareResEntity. check posts to a result URL
 * keyed by rchannel and request_id and returns an AuthDataEntity.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.RealNamePrepareReqEntity;
import com.neusoft.ls.smart.city.net.entity.RealNamePrepareResEntity;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RealNameInf {

    @POST("/passport-liaoyang/api/client/{scope}/realname/{channel}/prepare")
    Call<RealNamePrepareResEntity> prepare(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Body RealNamePrepareReqEntity Body
    );

    /**
     * Body is a raw okhttp3 RequestBody, so Retrofit sends it as given, with its own media type,
     * and skips the converter. The Accept header asks for a JSON reply.
     */
    @Headers("Accept:application/json")
    @POST("/passport-liaoyang/api/client/{scope}/realname/{channel}/{rchannel}/result/{request_id}")
    Call<AuthDataEntity> check(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("rchannel") String RealnameChannel,
            @Path("request_id") String RequestId,
            @Body RequestBody Body
    );


}
