/*
 * Turns a tapped service entry into an ARouter navigation chosen by its integer style. For style
 * 1, two exact service names go to special handlers: the QR code flow, which needs a stored login,
 * or the external helper in ThisApp. Every other style-1 entry opens the given route with URL and
 * title extras. Style 2 opens the same route with the same extras and attaches the login callback
 * only when isNeedLogin is set. Any other style opens a fixed card route that carries the item
 * list. The eagerly created static instance has no fields, so getInstance only hands it back.
 */
package com.neusoft.ls.smart.city.main.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.smart.city.application.ThisApp;
import com.neusoft.ls.smart.city.function.bridge.QRCodeBridgeUtil;
import com.neusoft.ls.smart.city.main.bean.ServiceBean;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.route.LoginInterceptorImpl;

import java.io.Serializable;
import java.util.List;

public class ServiceRouter {
    private static ServiceRouter instance = new ServiceRouter();

    public static ServiceRouter getInstance() {
        return instance;
    }

    /**
     * style 1 and 2 open the given route; any other style opens a fixed card route that takes
     * the item list instead of a URL.
     */
    public void navigate4Service(int style, boolean isNeedLogin, String name, String route, String url, String title, List<ServiceBean.MenuListBeanX.MenuListBean> item, Context context) {
        // style 1: H5 services (with special cases by name), 2: native route, otherwise: card with item list

        if (style == 1) {
            // This name and the next are matched exactly and ignore route, url and title.
            if ("就医购药".equals(name)) {
                // Login state comes from the persisted auth record in UserAuthManager. Without a
                // successful login, the user is sent to the account login page instead of the QR
                // code flow.
                if (UserAuthManager.isAuthSuccess(context)) {
                    QRCodeBridgeUtil.onHandleQrCode(context);
                } else {
                    ARouter.getInstance().build("/app/login/account").navigation();
                }
            } else if ("养老认证".equals(name)) {
                ThisApp.toIhrss(context);
            } else {
                // Generic H5 path: the route gets URL, TITLE and two fixed true flags, and
                // navigation runs with the context and the login interceptor's callback.
                ARouter.getInstance().build(route)
                        .withString("URL", url)
                        .withString("TITLE", title)
                        .withBoolean("HASACTIONBAR", true)
                        .withBoolean("WITHJ2J", true)
                        .navigation(context, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
            }
        } else if (style == 2) {
            // isNeedLogin only decides whether the context and the login callback are passed. The
            // extras are identical in both branches.
            if (isNeedLogin) {
                ARouter.getInstance().build(route)
                        .withString("URL", url)
                        .withString("TITLE", title)
                        .withBoolean("HASACTIONBAR", true)
                        .withBoolean("WITHJ2J", true)
                        .navigation(context, new LoginInterceptorImpl.LoginNavigationCallbackImpl());

            } else {
                // Plain navigation without a context or callback, so the login callback is not
                // attached.
                ARouter.getInstance().build(route)
                        .withString("URL", url)
                        .withString("TITLE", title)
                        .withBoolean("HASACTIONBAR", true)
                        .withBoolean("WITHJ2J", true)
                        .navigation();
            }
        } else {
            // 卡片内部处理逻辑
            //在这里传递item列表
            ARouter.getInstance().build("/busi/liaoyang/third")
                    .withSerializable("ITEM", (Serializable) item)
                    .withString("TITLE", title)
                    .navigation(context, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
        }
    }
}
