/*
 * Opens the H5 payment page through ARouter, passing the page URL, title and token as extras.
 */
package com.neusoft.commpay.route;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Title: RouteManager
 * @Description: 各个模块ui跳转根路由
 */
public class RouteManager {

    @SuppressWarnings("all")
    public static void luanchPaymentWebEntry(String url, String title, String token) {
        // Both boolean extras are always true; only url, title and token vary from call to call.
        ARouter.getInstance().build("/cardpackage/auth/h5/payment")
                .withString("URL", url)
                .withString("TITLE", title)
                .withBoolean("HASACTIONBAR", true)
                .withBoolean("WITHJ2J", true)
                .withString("assignToken", token)
                .navigation();
    }
}
