package com.neusoft.ls.smart.city.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.route.RouteParam;
import com.neusoft.si.j2jlib.webview.bean.TokenParam;
import com.neusoft.si.j2jlib.wrapper.AbsJ2JWebActivity;
import com.neusoft.si.j2jlib.wrapper.SiActionBar;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The web screen of pages that need no login ("/busi/pub/h5", and the services that
 * FunctionsManager opens directly). It takes URL, TITLE, HASACTIONBAR and WITHJ2J (RouteParam).
 */
@Route(path = "/busi/pub/h5")
public class CustomRouteWebActivity extends AbsJ2JWebActivity {

    @Override
    protected void initConfig() {
        url = getIntent().getStringExtra(RouteParam.ROUTE_PARAM_URL);
        title = getIntent().getStringExtra(RouteParam.ROUTE_PARAM_TITLE);
        hasActionBar = getIntent().getBooleanExtra(RouteParam.ROUTE_PARAM_HASACTIONBAR, true);
        withJ2J = getIntent().getBooleanExtra(RouteParam.ROUTE_PARAM_WITHJ2J, true);
    }

    @Override
    protected void initActionBar() {
        SiActionBar.getWebViewActionBar(getActionBar(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the back the page chose, else back in the page, else close
                if (goBackDoFunction != null) {
                    goBackDoFunction.invoke();
                } else if (myWebView.canGoBack()) {
                    myWebView.goBack();
                } else {
                    finish();
                }
            }
        }, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myWebView.reload();
            }
        });
    }

    /** The page's requestGetToken gets the stored token, as on the login-guarded screen (none when logged out). */
    @Override
    public TokenParam getSysInnerToken() {
        AuthDataEntity auth = UserAuthManager.getInstance().getSingleton(this);
        TokenParam param = new TokenParam();
        param.setTokenKey("access");
        param.setTokenValue(auth == null || auth.getAuth_info() == null ? null : auth.getAuth_info().getAccess_token());
        return param;
    }

    /** Lets the page show its dialogs (alert, confirm). */
    @Override
    protected void initWebChromeClient() {
        myWebView.setWebChromeClient(new WebChromeClient());
    }

    /** Downloads open in the app that handles them. */
    @Override
    protected void initDownloadListener() {
        myWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    /**
     * No page handler is set and this screen offers no file input: nothing here asks for these.
     */
    @Override
    public void scanQRCode() {
    }

    @Override
    public void scanFace() {
    }

    @Override
    public void pickPhoto() {
    }
}
