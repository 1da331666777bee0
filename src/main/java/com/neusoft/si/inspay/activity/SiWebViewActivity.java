/*
 * Shows a web page in a ProgressWebView set up from intent extras, and keeps the page's access
 * cookie in step with the stored auth token. The static start methods put the URL and an
 * action-bar mode into the intent. onCreate reads them, then builds or hides the action bar.
 * initWebView then applies the settings, writes the token cookie through syncCookie and exposes a
 * WebAppInterface to scripts under the name Native. The public methods retitle the bar, rebind its
 * back button, push the token into the page, or ask for a refresh. requestRefreshCookie exchanges
 * the refresh token, rewrites the cookie and notifies the page through J2J, and falls back to the
 * login flow when that fails.
 */
package com.neusoft.si.inspay.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.actionbar.SiActionBar;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.interfaces.WebAppInterface;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.SiActivity;
import com.neusoft.si.base.ui.view.ProgressWebView;
import com.neusoft.si.h5loginUnit.helper.H5AuthTokenHelper;
import com.neusoft.si.h5loginUnit.manager.H5LoginAgent;
import com.neusoft.si.h5loginUnit.manager.H5LoginManager;
import com.neusoft.si.h5loginUnit.singleton.H5Singleton;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.base.net.RefreshTokenInf;
import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.util.ActivityUtil;

import java.net.URI;
import java.net.URISyntaxException;

import retrofit2.Call;

public class SiWebViewActivity extends SiActivity {
    /**
     * 跳转的url 参数
     */
    public static final String INTENT_PARAM_URL = "INTENT_PARAM_URL";
    /**
     * 跳转的标题参数
     */
    public static final String INTENT_PARAM_TITLE = "INTENT_PARAM_TITLE";
    /**
     * 跳转控制ActionBar显示的参数
     */
    public static final String INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS = "INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS";
    /**
     * 跳转控制ActionBar显示
     */
    public static final String INTENT_PARAM_ACTION_BAR_VISIBLE = "INTENT_PARAM_ACTION_BAR_VISIBLE";
    /**
     * 跳转控制ActionBar隐藏
     */
    public static final String INTENT_PARAM_ACTION_BAR_GONE = "INTENT_PARAM_ACTION_BAR_GONE";

    /**
     * Target URL from the intent; it is also the cookie URL every time syncCookie runs.
     */
    private String URL;
    /**
     * Action-bar mode from the intent. The setActionBar methods compare it with equals, so they
     * rely on onCreate having read a non-empty value.
     */
    private String VISIBILITY;
    ProgressWebView myWebView;
    /**
     * Lets only one refresh run at a time. requestRefreshCookie clears it on entry and sets it
     * back to true on each exit path, including when the login flow executes or is cancelled.
     */
    private boolean lock = true;
    /**
     * Checked once, right after the refresh request is queued, to decide whether to open the H5
     * login page.
     */
    private boolean isGoLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_test);

        URL = getIntent().getStringExtra(INTENT_PARAM_URL);
        VISIBILITY = getIntent().getStringExtra(INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS);
        // The URL and the mode must both be non-empty, otherwise a toast is shown and the activity
        // finishes without touching the WebView. A mode that matches neither constant leaves the
        // action bar unchanged.
        if (!StrUtil.isEmpty(URL) && !StrUtil.isEmpty(VISIBILITY)) {
            if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_VISIBLE)) {
                final String title = getIntent().getStringExtra(INTENT_PARAM_TITLE);
                // Three listeners: back walks the WebView history before leaving, close finishes
                // at once, and refresh reloads the current page.
                SiActionBar.getWebViewActionBar(getActionBar(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myWebView.canGoBack()) {
                                    myWebView.goBack();
                                } else {
                                    onBackPressed();
                                }
                            }
                        }, title,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        },

                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshWebPageBody();
                            }
                        });

            } else if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_GONE)) {
                ActionBar actionbar = getActionBar();
                if(actionbar != null){
                    actionbar.hide();
                }
            }

            // The WebView is looked up only here, so myWebView stays null when the parameters are
            // missing.
            myWebView = (ProgressWebView) findViewById(R.id.webview);
            // Settings and the cookie are applied before loadUrl so that the first request already
            // carries the access cookie.
            initWebView(myWebView);
            myWebView.loadUrl(URL);
        } else {
            Toast.makeText(this, "param missing", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void refreshWebPageBody(){
        myWebView.reload();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * @param context
     * @param url                 必需
     * @param title               显示
     */
    public static void startActivityWithActionBar(Context context, String url, String title) {
        Intent i = new Intent();
        i.setClass(context, SiWebViewActivity.class);
        i.putExtra(INTENT_PARAM_URL, url);
        i.putExtra(INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS, INTENT_PARAM_ACTION_BAR_VISIBLE);
        i.putExtra(INTENT_PARAM_TITLE, title);
        context.startActivity(i);
    }

    public static void startActivityWithoutActionBar(Context context, String url) {
        Intent i = new Intent();
        i.setClass(context, SiWebViewActivity.class);
        i.putExtra(INTENT_PARAM_URL, url);
        i.putExtra(INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS, INTENT_PARAM_ACTION_BAR_GONE);
        context.startActivity(i);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(ProgressWebView mWebView) {
        android.webkit.WebSettings webSettings = mWebView.getSettings();

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        // Pages always come from the network, while DOM storage and the database stay available to
        // scripts.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);// 设置缓冲
        webSettings.setDomStorageEnabled(true); // 设置dom存储
        webSettings.setDatabaseEnabled(true);
        // Replaces the whole user agent with this fixed string, "User-Agent:" prefix included.
        webSettings.setUserAgentString("User-Agent: MicroMessenger-A");
        // Writes the current token as the access cookie for URL. An empty string is written when
        // no token is held.
        syncCookie(this, URL, getSysInnerToken());

        mWebView.addJavascriptInterface(new WebAppInterface(this, mWebView), "Native");// 增加接口方法,让html可以调用该andoid中的java方法
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks the page history first and falls through to the default handling
        // only when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    public void setActionBarTitle(String title) {
        // Has an effect only with the custom web action bar; in hidden mode the call does nothing.
        if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_VISIBLE)) {
            TextView inner_title = (TextView) getActionBar().getCustomView().findViewById(R.id.actionBar_webView_title);

            inner_title.setText(title);
        }
    }

    /**
     * Rebinds the action-bar back button so it leaves the activity directly and ignores page
     * history.
     */
    public void setActionBarBackFuctionNative() {
        if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_VISIBLE)) {
            TextView inner_back = (TextView) getActionBar().getCustomView().findViewById(R.id.actionBar_webView_return);
            inner_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

    }

    /**
     * Restores the history-first back behaviour that onCreate installed.
     */
    public void setActionBarBackFunctionWeb() {
        if (VISIBILITY.equals(INTENT_PARAM_ACTION_BAR_VISIBLE)) {
            TextView inner_back = (TextView) getActionBar().getCustomView().findViewById(R.id.actionBar_webView_return);
            inner_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();
                    } else {
                        onBackPressed();
                    }
                }
            });
        }
    }

    public void setNativeAccessToken() {
        String token = getSysInnerToken();
        // Runs a script in the page, for example a token abc gives
        // javascript:J2J.saveNativeAccessToken('abc'); with no token the argument is ''.
        myWebView.loadUrl("javascript:J2J.saveNativeAccessToken('" + token + "')");
    }

    public void callRefreshCookieSuccessed() {
        myWebView.loadUrl("javascript:J2J.onRefreshCookieSuccessed()");
    }


    public void requestRefreshCookie() {
        // A second call while a refresh is in progress returns without doing anything.
        if (lock) {
            lock = false;
            isGoLogin = false;
            try {
                RefreshTokenInf nLogin = new ISRestAdapter<>(SiWebViewActivity.this, "api.example",
                        RefreshTokenInf.class).create();
                // Without a stored auth token there is nothing to refresh, so the lock is only
                // released.
                if (nLogin != null && H5Singleton.getInstance().getAuthToken() != null) {
                    Log.d("SiWebViewActivity", "refreshing token");

                    // Asynchronously exchanges the refresh token held by H5Singleton for a new
                    // AuthToken.
                    Call<AuthToken> call = nLogin.refresh("password", "YOUR_CLIENT_ID", H5Singleton.getInstance().getAuthToken().getRefreshToken());
                    call.enqueue(new ISCallback<AuthToken>(this , AuthToken.class) {
                        @Override
                        public void onSuccess(int responseCode, AuthToken refresh) {
                            // A usable token replaces the in-memory and stored copies. Then the
                            // cookie is rewritten and the page is told, before the lock is
                            // released.
                            if (refresh != null && refresh.isFine()) {
                                H5Singleton.getInstance().setAuthToken(refresh);
                                // Storage AuthToken DTO
                                H5AuthTokenHelper.saveAuthToken(SiWebViewActivity.this, refresh);

                                syncCookie(SiWebViewActivity.this, URL, getSysInnerToken());
                                callRefreshCookieSuccessed();
                                lock = true;
                            } else {
                                // 返回结果码不是正确取值 或者 返回单据有错误，需要获取令牌
                                Toast.makeText(SiWebViewActivity.this, R.string.msg_error_common_refresh_token_failed_tip, Toast.LENGTH_SHORT).show();
                                // An unusable token starts the login flow, and the lock stays held
                                // until that flow executes or is cancelled.
                                H5LoginManager.run(SiWebViewActivity.this, new H5LoginAgent() {
                                    @Override
                                    public void execute() {
                                        lock = true;
                                    }
                                    @Override
                                    public void onCancel() {
                                        super.onCancel();
                                        lock = true;
                                    }
                                });
                                isGoLogin = true;
                            }
                        }

                        @Override
                        public void onFailure(NetErrorKind netErrorKind, String message) {
                            // 服务器或网络异常， 需要获取令牌
                            Toast.makeText(SiWebViewActivity.this, R.string.msg_error_common_refresh_token_failed_tip, Toast.LENGTH_SHORT).show();
                            // A network or server failure takes the same login path as an unusable
                            // token.
                            H5LoginManager.run(SiWebViewActivity.this, new H5LoginAgent() {
                                @Override
                                public void execute() {
                                    lock = true;
                                }
                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                    lock = true;
                                }
                            });
                            isGoLogin = true;
                        }
                    });
                } else {
                    lock = true;
                }
            } catch (Exception e) {
                // A failure while building the client or queuing the call releases the lock and
                // routes to the H5 login page.
                lock = true;
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                isGoLogin = true;
            }
            // This runs as soon as enqueue returns, so the callbacks' own assignments count only
            // if they have already run by then.
            if(isGoLogin) ActivityUtil.goToH5Login(this);
        }
    }

    private void syncCookie(Context context, String url, String sToken){
        try {
            LogUtil.d("Nat: webView.syncCookie.url", url);
            //保证将上次的Cookie清除
            CookieSyncManager
                    .createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            String oldCookie = cookieManager.getCookie(url);
            if (oldCookie != null) {
                LogUtil.d("Nat: webView.syncCookieOutter.oldCookie", "present");
            }

            // If URI parsing fails, the catch below is reached, no cookie is set and the error is
            // only logged.
            String domain = getDomainName(url);
            String coo = String.format("access=%s", sToken) + String.format(";domain=%s", domain) + String.format(";path=%s", "/");
            cookieManager.setCookie(url, coo);
            CookieSyncManager.getInstance().sync();

            String newCookie = cookieManager.getCookie(url);
            if (newCookie != null) {
                LogUtil.d("Nat: webView.syncCookie.newCookie", "present");
            }
        } catch (Exception e){
            LogUtil.e("Nat: webView.syncCookie failed", e.toString());
        }
    }

    public static String getDomainName(String url) throws URISyntaxException {
        URI uri = new URI(url);
        String domain = uri.getHost();
        //noinspection ConstantConditions
        return domain.startsWith("www.") ? domain.substring(4) : domain;
    }

    /**
     * Returns the in-memory token, or an empty string when there is none or it is empty, so
     * callers never get null.
     */
    public String getSysInnerToken(){
        String token="";
        AuthToken authDTO = H5Singleton.getInstance().getAuthToken();
        if(authDTO != null && StrUtil.isNotEmpty(authDTO.getToken())) token = authDTO.getToken();
        return token;
    }
}
