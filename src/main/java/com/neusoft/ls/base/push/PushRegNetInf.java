package com.neusoft.ls.base.push;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * ClassName:     PushRegNetInf
 * Description:    注册推送token
 */
public interface PushRegNetInf {

    /** 注册推送 Token 接口 */
    @POST("/push-ls/mapi/token")
    Call<RegisterResponseBean> register(@Body RegisterRequestBean requestBean);

    /** 解绑推送 Token  */
    @DELETE("/push-ls/mapi/deltoken")
    Call<RegisterResponseBean> unBind(@Query("token") String user_token, @Query("platform") String platform);

}
