package com.neusoft.ls.plugin.essc.business.net;

import com.neusoft.ls.plugin.essc.business.bean.BindResultBean;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 获取本地接口的地址
 */

public interface LocalEsscNetInf {



    /**
     * 绑定微电子身份证的接口，情况需要传递电子身份证相关信息或者是签名信息两种
     */
    @Headers({"Accept:application/json"})
    @POST(Url.signInfoBack2)
    Call<BindResultBean> bindInfoToLocal(@Path("region") String region);



}
