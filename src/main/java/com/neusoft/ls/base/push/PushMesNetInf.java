package com.neusoft.ls.base.push;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ClassName:     PushMesNetInf
 * Description:    推送消息接口
 */
public interface PushMesNetInf {

    /** 消息列表接口 */
    @GET("/msgcenter/api/msg/list")
    Call<HomeMsgBean> home(@Query("size") int size, @Query("page") int page);
}
