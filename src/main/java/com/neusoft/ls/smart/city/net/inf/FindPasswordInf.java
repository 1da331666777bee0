/*
 * Declares three public Retrofit calls that recover an account's password: prepare, check and
 * reset. Each call puts scope, channel and account into path segments. Prepare adds the ID number
 * and ID type as query parameters. Check posts a FindPasswordCheckReqEntity with an extra
 * retrieval-channel segment, and reset PUTs a FindPasswordResetReqEntity.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckReqEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckResEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordPrepareResEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordResetReqEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FindPasswordInf {

    /**
     * When idno or idtype is null, Retrofit leaves that query parameter out of the URL.
     */
    @GET("/passport-liaoyang/pub/client/{scope}/password/{channel}/retrive/{account}/prepare")
    Call<FindPasswordPrepareResEntity> prepare(
            @Path("scope") String Scope,
            @Path("channel") String Channel,
            @Path("account") String Account,
            @Query("idno") String IdNo,
            @Query("idtype") String IdType
    );

    /**
     * RetriveChannel fills the rchannel segment that sits between channel and account.
     */
    @POST("/passport-liaoyang/pub/client/{scope}/password/{channel}/retrive/{rchannel}/{account}")
    Call<FindPasswordCheckResEntity> check(
        @Path("scope") String Scope,
        @Path("channel") String Channel,
        @Path("rchannel") String RetriveChannel,
        @Path("account") String Account,
        @Body FindPasswordCheckReqEntity Body
    );

    /**
     * Call<Void> discards the response body, so only the HTTP status tells whether the reset
     * worked.
     */
    @PUT("/passport-liaoyang/pub/client/{scope}/password/{channel}/retrive/{account}")
    Call<Void> reset(
        @Path("scope") String Scope,
        @Path("channel") String Channel,
        @Path("account") String Account,
        @Body FindPasswordResetReqEntity Body
    );

}
