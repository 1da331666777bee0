/*
 * Declares two public GETs that fetch service menus as lists of ServiceBean items.
 */
package com.neusoft.ls.smart.city.net.inf;

import com.neusoft.ls.smart.city.main.bean.ServiceBean;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceInf {

    /**
     * The test=false query is fixed inside the path string, so every call sends it.
     */
    @GET("/local-liaoyang/pub/dynamic/menu/service/android?test=false")
    Call<ArrayList<ServiceBean>> getServiceMenuList();


    /**
     * A null keyword drops the query parameter, and any other value is URL-encoded.
     */
    @GET("/local-liaoyang/pub/dynamic/menu/search/android")
    Call<ArrayList<ServiceBean.MenuListBeanX>> getServiceList(
            @Query("keyword") String keyword
    );
}
