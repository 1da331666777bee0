/*
 * Declares one authenticated GET that returns today's tip as a UserTipEntity.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.UserTipEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UserTipInf {

    /**今日开放实名认证通知接口*/
    @GET("/local-liaoyang/api/holiday/today")
    Call<UserTipEntity> getTip();

}
