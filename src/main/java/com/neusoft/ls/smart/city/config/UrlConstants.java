/*
 * Holds the web addresses the app opens. Most are pages under the H5_AADIX host, joined by string
 * concatenation; a few are absolute addresses on other hosts. Every value is a static final string
 * built only from literals and other constants, so it is a compile-time constant. Classes that use
 * one get the text copied in and must be rebuilt after a change. Many pages are single-page apps
 * reached through a route after the hash. A few end in a bare query key that callers fill in.
 */
package com.neusoft.ls.smart.city.config;

public class UrlConstants {
    /******* 地址 start*******/
    public final static String URL_PATH_SELF = "https://p.service.example/";
    //社保地址
    public final static String URL_PATH_SELF2 = "https://h5.service.example/";
    //银联支付地址
    public final static String URL_PATH_QRCODE_TO_PAY = "https://qr.95516.com";

    /**
     * Base for most pages below. It ends with a slash and every path appended to it starts with
     * "ihrss" and no slash, so H5_AADIX plus such a path joins with exactly one slash. It holds
     * the same text as URL_PATH_SELF2 but is a separate constant, so changing one leaves the other
     * as it was.
     */
    public final static String H5_AADIX = "https://h5.service.example/";
    /**
     * These two are relative path prefixes with no scheme or host, so a base such as H5_AADIX has
     * to be put in front before they form a usable address.
     */
    public final static String H5_ADDIX_LOGIN = "ihrss/liaoyang/xy/html/liaoyang/";
    public final static String H5_ADDYX = "ihrss/liaoyang/yx/";


    /*******资讯模块 start*******/
    public final static String ulr_unemployment = H5_AADIX + "ihrss/liaoyang/xy/unemployment-claims/html/index.html#!/unemployment/need-to-know";//资讯失业金申请页面

    /**
     * Everything after the hash is a client-side route: the server only receives the part before
     * it, and the page's own router picks the screen from the remainder.
     */
    public final static String ulr_sdk_zkztcx = H5_AADIX + "ihrss/liaoyang/yx/social-card-application/html/index.html#!/social-card/query";//资讯社保卡状态查询

    public final static String ULR_SOLIDER_LAWS = H5_AADIX + "ihrss/liaoyang/yx/retire-soldier/html/index.html#!/retire/article/list";//退伍法律
    public final static String ULR_SOLIDER_INVITE = H5_AADIX + "ihrss/liaoyang/yx/retire-soldier/html/index.html#!/retire/invite";//退伍邀请

    public final static String url_retire_solider = H5_AADIX + "ihrss/liaoyang/yx/retire-soldier/html/index.html#!/retire/home";//退伍军人信息
    public final static String url_social_card_application = H5_AADIX + "ihrss/liaoyang/yx/social-card-application/html/index.html#!/need-to-know";//社保卡申领须知
    public final static String url_retire = H5_AADIX + "ihrss/liaoyang/xy/retire-application/html/index.html#!/retire/need-to-know";//退休申报须知

    public final static String URL_ORGAN_PAYMENT = H5_AADIX + "ihrss/liaoyang/xy/province-query/html/index.html#!/jiguan/payInfo";//机关事业缴费情况
    public final static String URL_ORGAN_TREATMENT = H5_AADIX + "ihrss/liaoyang/xy/province-query/html/index.html#!/jiguan/welfareInfo";//机关事业待遇情况
    public final static String URL_RESIDENTS_PAYMENT = H5_AADIX + "ihrss/liaoyang/xy/province-query/html/index.html#!/nongbao/payInfo";//城乡居民缴费情况
    public final static String URL_RESIDENTS_TREATMENT = H5_AADIX + "ihrss/liaoyang/xy/province-query/html/index.html#!/nongbao/welfareInfo";//城乡居民待遇情况
    public final static String URL_OLD_ACCOUNT_QUERY = H5_AADIX + "ihrss/liaoyang/xy/account-query-year/html/index.html#!/account-query";//老帐户查询
    public final static String URL_POLICY = H5_AADIX + "ihrss/liaoyang/yx/unauth/privacy-protocol/html/index.html#!/privacy";

    public final static String URL_AUTHENTICATION = H5_AADIX + "ihrss/liaoyang/yx/unauth/authentication/html/index.html#!/home";//我的认证
    /**
     * The query string here comes after the hash, so it belongs to the fragment. It is never sent
     * to the server and is read only by the page's router, here selecting the personal type.
     */
    public final static String ULR_ORGAN_INSURED = H5_AADIX + "ihrss/liaoyang/xy/province-query/html/index.html#!/jiguan/personalInfo?personalType=jiguan";//参保查询机关事业个人信息
    public final static String ULR_RESIDENTS_INSURED = H5_AADIX + "ihrss/liaoyang/xy/province-query/html/index.html#!/nongbao/personalInfo?personalType=nongbao";//参保查询城乡居民个人
    /**
     * These addresses point to other hosts and are written out in full, so changing H5_AADIX does
     * not move them.
     */
    public final static String url_battle = "https://mp.weixin.qq.com/s/PqXinYC0Wsro0cKkF96lig";//战疫专题专刊
    public final static String url_ncp = "https://www.living-space.cn/wechat/h5-2019-ncov/index.html#!/home";
    public final static String url_childrens = H5_AADIX + "ihrss/liaoyang/yx/pub/childrens/index.html";
    public final static String url_dxfzp = H5_AADIX + "ihrss/liaoyang/yx/pub/home-banners/4.html";
    public final static String url_ygwmc = H5_AADIX + "ihrss/liaoyang/yx/pub/home-banners/2.html";
    public final static String url_yktgc = H5_AADIX + "ihrss/liaoyang/yx/pub/home-banners/3.html";
    public final static String url_zhjy = H5_AADIX + "ihrss/liaoyang/yx/pub/home-banners/1.html";
    public final static String url_tech = H5_AADIX + "ihrss/liaoyang/yx/pub/technology/index.html";
    public final static String url_water = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/living/index.html";
    public final static String url_travel = H5_AADIX + "ihrss/liaoyang/yx/pub/travel/index.html";
    public final static String url_sport = H5_AADIX + "ihrss/liaoyang/yx/pub/sports/index.html";
    /**
     * The library pages route with a hash and slash, without the exclamation mark the other
     * single-page addresses use, so their router reads a different fragment form.
     */
    public final static String url_library = H5_AADIX + "ihrss/liaoyang/xy/library/html/index.html#/home";
    public final static String url_library_cert = H5_AADIX + "ihrss/liaoyang/xy/library/html/index.html#/card";
    /**
     * This address is absolute, with its own host and explicit port, and is independent of
     * H5_AADIX.
     */
    public final static String url_recruit = "http://jyt.hrmis.cn:9001/html5/html/apphtml5/liaoyangpos/appPosSearchList.html";
    public final static String url_cbcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultInsurance.html";
    public final static String url_jumin_jfcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultPaymentTownMe.html";
    public final static String url_yanglao_jfcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultPaymentAge.html";
    public final static String url_shengyu_jfcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultPaymentBear.html";
    public final static String url_shiye_jfcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultPaymentLoseJob.html";
    public final static String url_yiliao_jfcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultPaymentMedical.html";
    public final static String url_gs_jfcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultPaymentInjury.html";

    public final static String URL_USER_REALNAME_PROTOCOL = H5_AADIX + "ihrss/liaoyang/xy/agreements/user_authorization.html";//用户授权协议
    public final static String URL_PAY_PROTOCOL = H5_AADIX + "ihrss/liaoyang/xy/agreements/online_payment.html";//网上缴费协议
    public final static String URL_PRIVACY_PROTOCOL = H5_AADIX + "ihrss/liaoyang/yx/unauth/privacy-protocol/html/index.html#!/privacy-protocol";//隐私协议

    public final static String url_sbk_zkzt = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/cardmessage.html";

    /**
     * Spelled out in full rather than built from H5_AADIX. Today it equals H5_AADIX plus the same
     * path, but it will not follow a change to the base constant.
     */
    public final static String url_sbk_zkzt_new = "https://h5.service.example/ihrss/liaoyang/yx/social-card-application/html/index.html#!/social-card/status";
    public final static String url_sbk_sbkye = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultMedicalBalance.html";
    public final static String url_sbk_zhmx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultMedicalPayOutIn.html";
    public final static String url_sbk_gsjg = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/cardguashi.html";
    public final static String url_sbk_reset = H5_AADIX + "ihrss/liaoyang/xy/social-card-reset-password/html/index.html#!/personal/info";

    /**
     * Ends with the vcode parameter name and an equals sign, so any text appended to this constant
     * becomes the vcode value sent with the page request.
     */
    public final static String url_pay_insurance = H5_AADIX + "ihrss/liaoyangtpa/xy/html/siliaoyang/66666_003.html?source=banner&vcode=";//参保缴费
    public static final String url_fuwuzhinan_app = H5_AADIX + "ihrss/liaoyang/yx/pub/app-me/appServiceInstruction.html";//app服务
    public static final String url_fuwuzhinan_si = H5_AADIX + "ihrss/liaoyang/yx/pub/app-me/socialCardInstruction.html ";//社保卡服务

    public static final String url_gjj_zhcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/gjj/result_gjj_tab.html";
    public static final String url_gjj_dkcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/gjj/result_dkgjj_tab.html";
    public static final String url_gjj_ndhkjh = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/gjj/result_gjj.html";

    /**
     * Like url_pay_insurance, this lives under the liaoyangtpa path and takes the appended text as
     * its vcode value.
     */
    public static final String url_pay_my_health = H5_AADIX + "ihrss/liaoyangtpa/xy/html/health/myhealth.html?source=main&vcode=";

    //我的操作项目
    public static final String url_yiliao_ydjzba = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/fangguanfw/explain.html";//异地就医备案
    public static final String url_yiliao_ydjzbacx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/fangguanfw/ydjzbasearch.html";//异地就医备案查询
    public static final String url_yiliao_ydazsq = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/fangguanfw/ydazsq.html";//异地安置申请
    public static final String url_yiliao_ydazsqcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/fangguanfw/ydazsqsearch.html";//异地安置申请查询
    public static final String url_yiliao_tbblzn = H5_AADIX + "ihrss/liaoyang/yx/pub/liaoyang/fangguanfw/tebingblzn.html";//就医备案相关政策
    public static final String url_yiliao_ydazryzhfhsq = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/fangguanfw/ydazryzhfhsq.html";//异地安置人员资格复核申请
    public static final String url_yiliao_ydazryzhfhcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/fangguanfw/ydazryzhfhsearch.html";//异地安置人员资格复核查询

    /**
     * Same path as url_sbk_zhmx, so both constants produce identical addresses and editing one
     * does not update the other.
     */
    public static final String url_yiliao_zhmx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultMedicalPayOutIn.html";//账户明细

    public static final String url_yanglao_yljcx = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultPension.html";

    public static final String url_yiliao_jzba = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/ydjzba/index.html";//就医备案
    /**
     * Identical to url_shiye_jfcx, so both names open the same page.
     */
    public static final String url_unemployment_query = H5_AADIX + "ihrss/liaoyang/xy/html/liaoyang/app/resultPaymentLoseJob.html";//失业金状态查询
    /*******资讯模块 end*******/
}
