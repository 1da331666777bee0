/*
 * Declares the public banner GETs for the loading advert and the home-page banner list.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.net.entity.BannerListEntity;
import com.neusoft.ls.smart.city.net.entity.InitializeLoadingEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * getBannerList's path has no leading slash, so Retrofit resolves it under the base URL's path,
 * while a leading slash resolves from the host root.
 */
public interface InitializeLoadingInf {

    /**广告*/
    @GET("/local-liaoyang/pub/banner/loading/android")
    Call<InitializeLoadingEntity> getInitLoadingBg();

    /**首页职能区域*/
    @GET("local-liaoyang/pub/banner/list/android")
    Call<List<BannerListEntity>> getBannerList();


}
