/*
 * Holds fixed values shared across the app: route paths, the list page size and default request
 * fields. Each is static final and set from a literal, so classes that use them get the values
 * copied in at compile time and must be rebuilt when one changes.
 */
package com.neusoft.ls.smart.city.config;

public class Constants {
    public static final String ROUTE_AUTH_INTERCEPTOR = "/app/auth/interceptor";
    public static final String ROUTE_AUTH_BUSI = "/app/busi/";

    // global page size
    public final static int GLOBAL_PAGE_SIZE = 10;

    /************ 各个模块接口网络请求 默认字段 Start *************/
    //KEY
    public static final String GLOBEL_SCOPE = "si211000";
    //所属地 默认211000
    public static final String GLOBEL_REGION = "211000";
    //渠道类型 固定
    public static final String GLOBEL_CHANNEL = "MOBILE";
    public static final String GLOBEL_RCHANNEL = "RSBSICARD";
    //短信验证码类型 固定
    public static final String GLOBEL_CODE_TYPE = "SMS";
    public static final String GLOBEL_LOGIN_TYPE_PASSWORD = "PASSWORD";
    public static final String GLOBEL_LOGIN_TYPE_FACE = "FACE";
    /************ 各个模块接口网络请求 默认字段 end *************/


    public static final String Global_BIND_SUCCESS = "bind_success";
}
