package com.neusoft.ls.smart.city.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.route.IWebLoadListener;
import com.neusoft.ls.smart.city.route.RouteParam;
import com.neusoft.si.j2jlib.webview.bean.TokenParam;
import com.neusoft.si.j2jlib.wrapper.BaseJ2JAuthWebActivity;
import com.tencent.smtt.sdk.CookieManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.Map;

/**
 * The web screen of the login-guarded H5 routes. It takes URL, TITLE, HASACTIONBAR and WITHJ2J
 * (RouteParam), gives the page the stored login (cookie "access" and Native.requestGetToken) and
 * renews it through the provider at "/web/auth/provider" when the page asks.
 */
@Route(path = RouteParam.ROUTE_PARAM_H5_AUTH_MODULE)
public class CustomAuthRouteWebActivity extends BaseJ2JAuthWebActivity<AuthDataEntity> {

    @Override
    protected void initConfig() {
        url = getIntent().getStringExtra(RouteParam.ROUTE_PARAM_URL);
        title = getIntent().getStringExtra(RouteParam.ROUTE_PARAM_TITLE);
        hasActionBar = getIntent().getBooleanExtra(RouteParam.ROUTE_PARAM_HASACTIONBAR, true);
        withJ2J = getIntent().getBooleanExtra(RouteParam.ROUTE_PARAM_WITHJ2J, true);
        // reads the stored login now and again on each login broadcast
        setAuthDataListener(UserAuthManager.getInstance());
    }

    private String accessToken() {
        return t == null || t.getAuth_info() == null ? null : t.getAuth_info().getAccess_token();
    }

    /**
     * The page's own requests carry the login as the app's do: the cookie access=token.
     */
    @Override
    protected void syncCookie(Context context, Map<String, String> param) {
        if (StrUtil.isEmpty(url)) {
            return;
        }
        if (accessToken() != null) {
            param.put("access", accessToken());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, String> entry : param.entrySet()) {
            cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
        }
        cookieManager.flush();
    }

    @Override
    public TokenParam getSysInnerToken() {
        TokenParam param = new TokenParam();
        param.setTokenKey("access");
        param.setTokenValue(accessToken());
        return param;
    }

    /**
     * The provider refreshes the token (its NEU_LS_LY_AUTH_REFRESH broadcast reaches onNeedRead)
     * or, without a refresh token or when the refresh is refused, sends to login (NEU_LS_LY_AUTH_LOST
     * reaches onLost).
     */
    @Override
    public void requestRefreshCookie() {
        IWebLoadListener provider = (IWebLoadListener) ARouter.getInstance().build("/web/auth/provider").navigation(this);
        if (provider != null) {
            provider.refreshToken();
        }
    }

    @Override
    public void onNeedRead() {
        super.onNeedRead();
        fixCookie();
        callRefreshCookieSuccessed();
    }

    /**
     * The login is gone and the login screen opens: this page can't go on.
     */
    @Override
    public void onLost() {
        super.onLost();
        new Handler(Looper.getMainLooper()).post(new FinishActivityRunnable(this));
    }

    @Override
    public void pickPhoto() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE);
    }

    /**
     * No page handler is set (setIj2JPluginHandler), so the page's scan requests end in the
     * wrappers; this screen has no QR or face scanner of its own.
     */
    @Override
    public void scanQRCode() {
    }

    @Override
    public void scanFace() {
    }

    /** The same screen at the card package's route. */
    @Route(path = "/cardpackage/auth/h5/common")
    public static class CardPackageRoute extends CustomAuthRouteWebActivity {
    }

    /** The same screen at the bus route. */
    @Route(path = "/busi/auth/h5/bus")
    public static class BusRoute extends CustomAuthRouteWebActivity {
    }

    /** The same screen at the payment route. */
    @Route(path = "/cardpackage/auth/h5/payment")
    public static class PaymentRoute extends CustomAuthRouteWebActivity {
    }
}
