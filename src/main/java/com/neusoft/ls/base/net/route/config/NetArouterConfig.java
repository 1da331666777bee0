/*
 * ARouter paths at which the app registers the auth and network-error providers.
 */
package com.neusoft.ls.base.net.route.config;

public class NetArouterConfig {
    /**
     * 请求401或者403认证失败时，需要通过路由去接受主Module去做认证
     */
     public static  String AuthRouterConfig="/app/net/route";


    /**
     * 网络失败时，通过路由传递消息
     */
    public static  String NetRouterConfig="/app/net/connect";
}
