/*
 * Path constants for the Retrofit annotations in CommPayInterface; because the BuildConfig
 * prefixes are compile-time constants, each concatenation is itself constant, as annotation values
 * require. Most start with API_URL_ADDIX, giving paths such as /payment/pub/paymentsdk/methods.
 */
package com.neusoft.commpay.sdklib.pay.busi.interfaces;

import com.neusoft.commpay.sdklib.BuildConfig;

/**
 * @Title: Urls
 */
public class Urls {

    // 只带了网络请求api的url 完整的url 动态配置


    //获取混合支付方式和token
    public static final String siMethods = BuildConfig.API_URL_ADDIX + "/paymentsdk/methods";

    //思迅卡信息
    public static final String siCard = BuildConfig.API_URL_ADDIX + "/paymentsdk/sicard/info";
    // 微信信息
    public static final String siWx = BuildConfig.API_URL_ADDIX + "/paymentsdk/tenpay/info";
    //银联信息
    public static final  String siUnionPay= BuildConfig.API_URL_ADDIX + "/paymentsdk/unionpay/info";

    // 三代卡
    public static final String siCardPrompt = BuildConfig.API_URL_ADDIX + "/sicardsdk/prompt";

    // 三代卡支付
    public static final String siCardPay = BuildConfig.API_URL_ADDIX + "/sicardsdk/pay";

    // 支付宝支付信息申领
    public static final String siAliPay = BuildConfig.API_URL_ADDIX + "/paymentsdk/alipay/recall/application";

    // 银联(二代卡) 查询
    public static final String sdkOpenQueryFront = BuildConfig.API_URL_ADDIX + "/paymentsdk/unionpay/token/sdkOpenQueryFront";
    /**
     * Differs from sdkOpenQueryFront only in its last path segment.
     */
    public static final String sdkOpenQueryBack = BuildConfig.API_URL_ADDIX + "/paymentsdk/unionpay/token/sdkOpenQueryBack";

    /**
     * The only constant built on API_URL_MED, giving /mixedpayment/sdk/cards; the four literals
     * below spell the same prefix without a leading slash, so Retrofit resolves them relative to
     * the base URL's path instead of the host root.
     */
    public static final String cardsList = BuildConfig.API_URL_MED + "/sdk/cards";

    /**
     * 思迅卡 更新
     */
    public final static String refreshSiCard = "mixedpayment/sdk/sicard/refresh";


    /**
     * 查询支付密码状态接口
     *
     */
    public final static String queryPayPwdStatus = "mixedpayment/sdk/bank/card/status";

    /**
     * 重置支付密码接口
     *
     */
    public final static String resetPayPassword = "mixedpayment/sdk/password/new";

    /**
     * 设置支付密码接口
     *
     */
    public final static String setPayPassword = "mixedpayment/sdk/password";

}
