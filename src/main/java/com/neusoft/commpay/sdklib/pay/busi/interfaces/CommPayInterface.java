/*
 * Declares the Retrofit calls of the combined payment backend; each returns a Call the caller must
 * execute or enqueue, on paths from Urls resolved against the client's base URL. Only
 * getPayMethods and getCardPay take a token, as a query parameter, and only tpaPay, resetPayPwd
 * and setPayPwd post a body; every method sends an Accept header for JSON.
 */
package com.neusoft.commpay.sdklib.pay.busi.interfaces;

import com.neusoft.commpay.sdklib.pay.busi.bean.AliPayDto;
import com.neusoft.commpay.sdklib.pay.busi.bean.BindCardDto;
import com.neusoft.commpay.sdklib.pay.busi.bean.CardPayRequest;
import com.neusoft.commpay.sdklib.pay.busi.bean.CardPayResponse;
import com.neusoft.commpay.sdklib.pay.busi.bean.CardPromptDTO;
import com.neusoft.commpay.sdklib.pay.busi.bean.CommPayCardDTO;
import com.neusoft.commpay.sdklib.pay.busi.bean.CommPayMethodsDTO;
import com.neusoft.commpay.sdklib.pay.busi.bean.CommPayWxInfo;
import com.neusoft.commpay.sdklib.pay.busi.bean.CommUnionPayInfo;
import com.neusoft.commpay.sdklib.pay.busi.bean.OpenQueryDto;
import com.neusoft.commpay.sdklib.pay.busi.bean.PayPwdStatus;
import com.neusoft.commpay.sdklib.pay.busi.bean.ResetPayPwdReqEntity;
import com.neusoft.commpay.sdklib.pay.busi.bean.ResetPayPwdResEntity;
import com.neusoft.commpay.sdklib.pay.busi.bean.SiCardDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Title: CommPayInterface
 * @Description: 综合支付网络请求api
 */
public interface CommPayInterface {


    /**
     * Paths starting with / replace the base URL's path in Retrofit, so this resolves to
     * /payment/pub/paymentsdk/sicard/info on the host.
     */
    @Headers("Accept:application/json")
    @GET(Urls.siCard)
    Call<CommPayCardDTO> doCardPay();

    @Headers("Accept:application/json")
    @GET(Urls.siWx)
    Call<CommPayWxInfo> doWxPay();

    @Headers("Accept:application/json")
    @GET(Urls.siUnionPay)
    Call<CommUnionPayInfo> doUnionPay();

    /**
     * Example: token "abc" gives /payment/pub/paymentsdk/methods?token=abc; a null token is left
     * out of the query.
     */
    @GET(Urls.siMethods)
    @Headers("Accept:application/json")
    Call<CommPayMethodsDTO> getPayMethods(@Query("token") String token);

    /**
     * Same token query as getPayMethods, answered as a CardPromptDTO.
     */
    @GET(Urls.siCardPrompt)
    @Headers("Accept:application/json")
    Call<CardPromptDTO> getCardPay(@Query("token") String token);

    // 支付宝支付信息申领
    @Headers("Accept:application/json")
    @GET(Urls.siAliPay)
    public Call<AliPayDto> siAliPay();

    /**
     * Back and front queries differ only in path and share the OpenQueryDto response.
     */
    @Headers("Accept:application/json")
    @GET(Urls.sdkOpenQueryBack)
    public Call<OpenQueryDto> sdkOpenQueryBack();

    @Headers("Accept:application/json")
    @GET(Urls.sdkOpenQueryFront)
    public Call<OpenQueryDto> sdkOpenQueryFront();

    /**
     * The only POST on the /payment/pub prefix; the request object is written as the body by the
     * configured converter.
     */
    @Headers("Accept:application/json")
    @POST(Urls.siCardPay)
    public Call<CardPayResponse> tpaPay(@Body CardPayRequest cardPayRequest);

    /**
     * Uses the API_URL_MED prefix, so this resolves to /mixedpayment/sdk/cards.
     */
    @Headers("Accept:application/json")
    @GET(Urls.cardsList)
    Call<BindCardDto> getCards();

    /**
     * 思迅卡 刷新
     */
    @Headers("Accept:application/json")
    @GET(Urls.refreshSiCard)
    Call<SiCardDto> refreshSiCard();


    /**
     * 查询支付密码状态接口
     */
    @Headers("Accept:application/json")
    @GET(Urls.queryPayPwdStatus)
    Call<PayPwdStatus> queryPayPwdStatus();

    /**
     * 重置支付密码接口
     *
     * @param resetPayPwdReq 重置支付密码请求
     */
    @Headers("Accept:application/json")
    @POST(Urls.resetPayPassword)
    Call<ResetPayPwdResEntity> resetPayPwd(@Body ResetPayPwdReqEntity resetPayPwdReq);


    /**
     * 设置支付密码接口
     *
     * @param payPwdRequest 设置支付密码请求
     */
    @Headers("Accept:application/json")
    @POST(Urls.setPayPassword)
    Call<ResetPayPwdResEntity> setPayPwd(@Body ResetPayPwdReqEntity payPwdRequest);
}
