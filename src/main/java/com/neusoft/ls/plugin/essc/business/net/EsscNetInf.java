/*
 * Retrofit declarations for the card service: query bind-sign info by scope, post bind data, query
 * bind status by region and scope, and fetch a signature string. Paths come from Url constants,
 * where braces are filled by @Path arguments, which Retrofit URL-encodes by default, and @Query
 * values are added as parameters. Every call asks for JSON.
 */
package com.neusoft.ls.plugin.essc.business.net;

import com.neusoft.ls.plugin.essc.business.bean.EsscCardInfoBean;
import com.neusoft.ls.plugin.essc.business.bean.EsscCardSignInfoBean;

import okhttp3.RequestBody;

import org.json.JSONObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 电子身份证的所有网络请求
 */
public interface EsscNetInf {

    /**
     * scope fills the {scope} segment of the bind-status path.
     */
    @GET(Url.bindSignInfo)
    @Headers({"Accept:application/json"})
    Call<EsscCardSignInfoBean> getBindSignInfo(@Path("scope") String scope);

    /**
     * 绑定微电子身份证的接口，情况需要传递电子身份证相关信息或者是签名信息两种
     */
    @Headers({"Accept:application/json"})
    @POST(Url.signInfoBack)
    Call<JSONObject> bindInfoToLocal(@Body RequestBody requestBody);

    /**
     * 获取绑定的状态接口
     *
     * @param region region
     * @param scope  scope
     */
    @GET(Url.bindStatusQuery)
    @Headers({"Accept:application/json"})
    Call<EsscCardInfoBean> getBindStatus(@Query("region") String region, @Query("scope") String scope);

    /**
     * 电子社保卡签名：后台为当前用户签名，返回 {"result": 签名串(ak)}
     *
     * @param qrCode 扫码登录的二维码，为 null 时不传
     */
    @GET(Url.url_card_ak)
    @Headers({"Accept:application/json"})
    Call<Map<String, String>> getAkInfo(@Path("isIndep") String isIndep, @Path("idno") String idno, @Path("name") String name, @Query("qrCode") String qrCode);
}
