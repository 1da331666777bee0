package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.DynamicMessageDetailEntity;
import com.neusoft.ls.smart.city.net.entity.DynamicMessageEntity;
import com.neusoft.ls.smart.city.net.entity.MainNewsResEntity;
import com.neusoft.ls.smart.city.net.entity.MessageCountEntity;
import com.neusoft.ls.smart.city.net.entity.MessageListResEntity;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Description: 我的消息
 */
public interface MessageListInf {

    //获取消息列表的详情
    @GET("/msgcenter/api/msg/api/detail/{msg_id}")
    Call<MessageListResEntity.ContentBean> getMineMessageDetail(
            @Path("msg_id") String msg_id
    );


    //获取动态消息的标题
    @GET("/passport-ly-con/pub/article/app/{scope}/list")
    Call<DynamicMessageEntity> getDynamicList(@Path("scope") String scope,
                                              @Query("page") int page,
                                              @Query("size") int size);

    //获取动态消息的详情
    @GET("/msgcenter/pub/msg/msgDetail/{scope}/{content_id}")
    Call<DynamicMessageDetailEntity> getDynamicDetail(@Path("scope") String scope,
                                                      @Path("content_id") String content_id
    );


    //获取主页中间主要新闻
    @GET("/passport-ly-con/pub/article/app/{scope}/view")
    Call<ArrayList<MainNewsResEntity>> getMainNewsList(
            @Path("scope") String scope
    );

    //获取有权限的主要新闻
    @GET("/msgcenter/api/msg/{scope}/view")
    Call<ArrayList<MainNewsResEntity>> getMainNewsAuthList(
            @Path("scope") String scope
    );


    //获取消息中心的列表
    @GET("/msgcenter/api/msg/api/list")
    Call<MessageListResEntity> getMessageList(
            @QueryMap Map<String, Integer> param
    );


    //获取消息的数量
    @GET("/msgcenter/api/msg/number")
    Call<MessageCountEntity> getMessageCount(
    );


}
