/*
 * Shared string constants: four extra keys that launchers put on postcards and intents, plus route
 * paths. LoginInterceptorImpl blocks paths containing "/auth" when no access token is stored, such
 * as ROUTE_APP_MY_CARD. Paths without it, such as ROUTE_BIND_CARD and ROUTE_APP_NOTICE, open even
 * when logged out.
 */
package com.neusoft.ls.smart.city.route;

public class RouteParam {

    //公共路由参数
    public static final String ROUTE_PARAM_URL = "URL";
    public static final String ROUTE_PARAM_TITLE = "TITLE";
    public static final String ROUTE_PARAM_WITHJ2J = "WITHJ2J";
    public static final String ROUTE_PARAM_HASACTIONBAR = "HASACTIONBAR";

    /**
     * Has no "/auth", so it opens without a token.
     */
    public static final String ROUTE_APP_ENTRANCE = "/app/new-main";
    public static final String ROUTE_APP_MY_CARD = "/function/auth/my_card";
    public static final String ROUTE_APP_NOTICE = "/app/notice";
    public static final String ROUTE_RESET_PAY_PASSWORD = "/function/auth/reset-pay-pwd";
    public static final String ROUTE_BUS = "/function/auth/bus";


    //跳转绑卡页面
    public static final String ROUTE_BIND_CARD = "/function/bind_card";

    // 跳转改绑手机
    public static final String ROUTE_MODIFY_PHONE = "/function/auth/modify-mobile";

    // 跳转修改密码
    public static final String ROUTE_MODIFY_PASSWORD = "/function/auth/modify_password";

    //本地设置
    public static final String ROUTE_PARAM_NATIVE_SETTING = "/function/auth/setting";

    //设置支付密码
    public static final String ROUTE_SET_PAY_PASSWORD = "/function/auth/set-pay-pwd";

    //H5公共模块
    public static final String ROUTE_PARAM_H5_AUTH_MODULE = "/busi/auth/h5";

    //卡包页面
    public static final String ROUTE_CARD_PACKAGE = "/function/auth/card_package";
    /**
     * Both help and about-us contain "/auth" and therefore require login.
     */
    public static final String ROUTE_SETTING_HELP = "/function/auth/help";
    public static final String ROUTE_SETTING_ABOUTUS = "/function/auth/aboutus";


    /**
     * Has no "/auth", so the login interceptor lets it through.
     */
    public static final String ROUTE_REALNAME = "/app/realname";
}
