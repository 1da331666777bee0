/*
 * Launches app features by name or by route. init reads the asset query.json into a static map
 * keyed by service name, and it must run before launchItem, which otherwise finds nothing.
 * launchItem sends a catalog entry either to a native ARouter path taken from its service_vc, or
 * to a web page. Entries with needLogin 2 open CustomRouteWebActivity directly, and the rest go
 * through the H5 auth route. The other launchers build ARouter postcards with the shared extras
 * URL, TITLE, HASACTIONBAR and WITHJ2J. Passing LoginNavigationCallbackImpl sends navigations
 * blocked by the login interceptor to the login page. Every launcher first returns early when
 * ClickUtil.isFastClick reports a repeated tap.
 */
package com.neusoft.ls.smart.city.route;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.neusoft.ls.base.core.utils.ClickUtil;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.plugin.essc.business.Constants;
import com.neusoft.ls.smart.city.application.ThisApp;
import com.neusoft.ls.smart.city.function.search.condition.QueryBean;
import com.neusoft.ls.smart.city.web.CustomRouteWebActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionsManager {

    /**
     * Key is service_name; when two entries share a name, the one parsed last wins.
     */
    static Map<String, QueryBean.ModuleBean> functionMap = new HashMap<>();

    public static void init(Context c) {

        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = ThisApp.getInstance().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("query.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks, which JSON only uses as whitespace between tokens.
                sb.append(line);
            }
        } catch (IOException e) {
            // A read failure leaves content as whatever was read so far, possibly empty.
            e.printStackTrace();
        }
        String content = sb.toString();
        Log.e("ERROR", content);
        List<QueryBean.ModuleBean> modules = new ArrayList<>();
        try {
            // If parsing throws, modules stays the empty list and the map is left unchanged.
            modules = JSON.parseArray(content, QueryBean.ModuleBean.class);
        } catch (Exception e) {
            Log.e("ERROR", e.getMessage());
        }

        for (QueryBean.ModuleBean bean : modules) {
            functionMap.put(bean.getService_name(), bean);
        }
    }

    public static void launchItem(Context c, String itemName) {
        if (ClickUtil.isFastClick()) return;
        // Three short labels are mapped to their full catalog names before lookup; other names are
        // looked up as given.
        if (itemName.equals("城乡医保")) {
            itemName = "城乡居民医疗保险";
        } else if (itemName.equals("居民养老")) {
            itemName = "城乡居民养老保险";
        } else if (itemName.equals("机关养老")) {
            itemName = "机关事业养老保险";
        }
        QueryBean.ModuleBean module = functionMap.get(itemName);
        // An unknown name does nothing and gives no feedback.
        if (null == module) {
            return;
        }
        String route = module.getService_url();
        String vc = module.getService_vc();
        // Taken when the entry has no URL, no vc, or a vc without "h5"; for example, a vc of
        // "/function/auth/bus" with any URL is routed natively.
        if (route == null || route.equals("") || StrUtil.isEmpty(vc) || !vc.contains("h5")) {
            // 非h5页面：按路由路径跳转
            if (StrUtil.isEmpty(vc))
                return;
            // The path must start with "/" and contain at least two slashes: "/app/notice"
            // navigates, while "/notice" or "app/notice" shows the toast.
            if (vc.startsWith("/") && vc.lastIndexOf("/") != -1 && vc.indexOf("/") != vc.lastIndexOf("/")) {
                ARouter.getInstance().build(vc).navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
            } else {
                LSToast.getInstance(c).show("路径异常", Toast.LENGTH_LONG);
            }
            return;
        }
        // Flag 2 starts the activity directly, which bypasses the ARouter login interceptor. Every
        // other value goes through "/busi/auth/h5", whose "/auth" makes the login interceptor
        // block it when no access token is stored.
        int loginFlag = module.getService_needLogin();
        if (loginFlag == 2) {
            Intent intent = new Intent(c, CustomRouteWebActivity.class);
            // The action bar shows only when needHideNavigationBar is 0; any other value hides it.
            intent.putExtra(RouteParam.ROUTE_PARAM_HASACTIONBAR, module.getService_needHideNavigationBar() == 0);
            intent.putExtra(RouteParam.ROUTE_PARAM_WITHJ2J, true);
            intent.putExtra(RouteParam.ROUTE_PARAM_URL, module.getService_url());
            intent.putExtra(RouteParam.ROUTE_PARAM_TITLE, module.getService_name());
            c.startActivity(intent);
        } else {
            ARouter.getInstance()
                    .build(RouteParam.ROUTE_PARAM_H5_AUTH_MODULE)
                    .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, module.getService_needHideNavigationBar() == 0)
                    .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                    .withString(RouteParam.ROUTE_PARAM_URL, module.getService_url())
                    .withString(RouteParam.ROUTE_PARAM_TITLE, module.getService_name())
                    .navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
        }
    }

    /**
     * Unlike launchItem, the route comes from the caller and is checked by checkPath.
     */
    public static void launchNormalItem(Context c, String route) {
        if (ClickUtil.isFastClick()) return;

        if (!checkPath(route)) {
            return;
        }

        ARouter.getInstance().build(route).navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
    }

    /**
     * Accepts non-empty paths that start with "/" and do not end with it. "/app/notice" and even
     * "/x" pass, while "/app/" and "app" fail.
     */
    private static boolean checkPath(String path) {

        if (path == null || "".equals(path) || !path.startsWith("/") || path.endsWith("/")) {
            return false;
        }

        return true;

    }

    /**
     * Opens the caller's URL in the H5 auth module, which requires login.
     */
    public static void launchNormalH5(Context c, String route, String title, boolean hasActionBar) {
        if (ClickUtil.isFastClick()) return;

        ARouter.getInstance().build(RouteParam.ROUTE_PARAM_H5_AUTH_MODULE)
                .withString(RouteParam.ROUTE_PARAM_URL, route)
                .withString(RouteParam.ROUTE_PARAM_TITLE, title)
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, hasActionBar)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
    }

    public static void launchNormalH5ForQRCodeScan(Context c, String route, String title, boolean hasActionBar) {
        if (ClickUtil.isFastClick()) return;

        // This card-package path contains "/auth", so it also needs a stored access token.
        ARouter.getInstance().build("/cardpackage/auth/h5/common")
                .withString(RouteParam.ROUTE_PARAM_URL, route)
                .withString(RouteParam.ROUTE_PARAM_TITLE, title)
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, true)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
    }

    public static void launchNormalH5ForQRCodeScanWithActionBar(Context c, String route, String title, boolean hasActionBar) {
        if (ClickUtil.isFastClick()) return;

        // Same as the QR-scan launcher above, but the caller's hasActionBar decides the action
        // bar.
        ARouter.getInstance().build("/cardpackage/auth/h5/common")
                .withString(RouteParam.ROUTE_PARAM_URL, route)
                .withString(RouteParam.ROUTE_PARAM_TITLE, title)
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, hasActionBar)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
    }

    public static void luanchCommonWebEntrance(Context c, String route, String title) {
        // Shows the action bar by default.
        luanchCommonWebEntrance(c, route, title, true);
    }

    public static void luanchCommonWebEntrance(Context c, String route, String title, boolean hasActionBar) {
        if (ClickUtil.isFastClick()) return;
        ARouter.getInstance().build(RouteParam.ROUTE_PARAM_H5_AUTH_MODULE)
                .withString(RouteParam.ROUTE_PARAM_URL, route)
                .withString(RouteParam.ROUTE_PARAM_TITLE, title)
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, hasActionBar)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
    }


    public static void launchCommonWebEntranceForBus(Context c, String route, String title) {
        if (ClickUtil.isFastClick()) return;

        // This bus H5 route contains "/auth", so it also requires login.
        ARouter.getInstance().build("/busi/auth/h5/bus")
                .withString(RouteParam.ROUTE_PARAM_URL, route)
                .withString(RouteParam.ROUTE_PARAM_TITLE, title)
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, true)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
    }

    public static void bindBankCard(Context c) {
        if (ClickUtil.isFastClick()) return;

        // navigation() is called without a context or callback. If the login interceptor blocks
        // it, no login redirect follows.
        ARouter.getInstance().build("/cardpackage/auth/h5/common")
                .withString(RouteParam.ROUTE_PARAM_URL, Constants.url_bind_card_with_region_new + "211000")
                .withString(RouteParam.ROUTE_PARAM_TITLE, "添加银行卡")
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, true)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation();
    }

    public static void launchNoAuthH5(Context c, String h5Url, String h5Title) {
        if (ClickUtil.isFastClick()) return;

        // "/busi/pub/h5" has no "/auth", so the login interceptor lets it through even when the
        // user is logged out.
        ARouter.getInstance().build("/busi/pub/h5")
                .withString(RouteParam.ROUTE_PARAM_URL, h5Url)
                .withString(RouteParam.ROUTE_PARAM_TITLE, h5Title)
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, true)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation();
    }

    public static void launchCommonRouter4Auth(Context c, String bundle, String title, String route) {
        if (ClickUtil.isFastClick()) return;

        // The caller's bundle string is sent as the URL extra, and the route is not checked by
        // checkPath.
        ARouter.getInstance().build(route)
                .withString(RouteParam.ROUTE_PARAM_URL, bundle)
                .withString(RouteParam.ROUTE_PARAM_TITLE, title)
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, true)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation(c, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
    }

    public static void launchCommonRouter4Normal(String bundle, String title, String route) {
        if (ClickUtil.isFastClick()) return;

        // No context or callback is passed, so a blocked navigation just stops.
        ARouter.getInstance().build(route)
                .withString(RouteParam.ROUTE_PARAM_URL, bundle)
                .withString(RouteParam.ROUTE_PARAM_TITLE, title)
                .withBoolean(RouteParam.ROUTE_PARAM_HASACTIONBAR, true)
                .withBoolean(RouteParam.ROUTE_PARAM_WITHJ2J, true)
                .navigation();
    }
}
