/*
 * ARouter finds this IAuthProvider by path; init keeps the Context, and onAuthEvent turns any code
 * except 401 and 403 into a lost-login record plus navigation to the login route.
 */
package com.neusoft.ls.smart.city.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.net.route.IAuthProvider;
import com.neusoft.ls.smart.city.manager.UserAuthManager;

import java.net.HttpURLConnection;

/**
 * ls.base在请求认证失败(401/403/420)时经"/app/net/route"找到的处理者：登录失效，打开登录页。
 * 401/403已由CustomAuthInterceptor处理(刷新token，或登录失效并打开登录页)，此处不再重复。
 */
@Route(path = "/app/net/route")
public class AuthProviderImpl implements IAuthProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * @return 传入的code，不是REFRESH_AUTH_SUCCESS，调用方不会重发请求
     */
    @Override
    public int onAuthEvent(int code) {
        // Example: 401 returns at once with no side effect, while 420 goes on to the steps below.
        if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
            return code;
        }
        // Uses the Context from init; it is null if init has not run.
        UserAuthManager.regAuthLost(context);
        ARouter.getInstance().build("/app/login/account").navigation();
        return code;
    }
}
