/*
 * Hosts a bridge-enabled web page in an activity and exposes native services to its JavaScript.
 * onCreate runs a fixed sequence: the subclass's initConfig fills url, title and the flags,
 * checkParams validates them, the web view and action bar are set up, subclass hooks install the
 * chrome client and download listener, the settings are applied, the URL is loaded and, when
 * withJ2J is true, the "Native.*" handlers are registered. Handlers decode JSON sent by the page,
 * act on the activity (toast, title, close, storage, back behaviour) and reply through the bridge
 * callback, while scanning requests are passed to the optional ij2JPluginHandler. The back-button
 * strategy is shared state held in goBackDoFunction and replaced by the three setter methods.
 */
package com.neusoft.si.j2jlib.wrapper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.ls.base.core.utils.LogUtil;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.base.ui.StatbusUtil;
import com.neusoft.si.j2jlib.AndroidBug5497Workaround;
import com.neusoft.si.j2jlib.R;
import com.neusoft.si.j2jlib.webview.ACache;
import com.neusoft.si.j2jlib.webview.J2JBridgeWebView;
import com.neusoft.si.j2jlib.webview.OnGoBackDoInterface;
import com.neusoft.si.j2jlib.webview.bean.ParamResult;
import com.neusoft.si.j2jlib.webview.bean.ParamResultOfStorage;
import com.neusoft.si.j2jlib.webview.bean.TokenParam;
import com.tencent.smtt.sdk.WebSettings;

import java.util.Map;

/**
 * WebView窗口
 */
public abstract class AbsJ2JWebActivity extends Activity implements IJ2JPluginHandler{
    private final String TAG = "AbsJ2JAuthWebActivity";
    /**
     * Assigned in initWebview; every handler, lifecycle method and back strategy reads it, so it
     * must exist before any of them run.
     */
    protected J2JBridgeWebView myWebView;
    protected LinearLayout baseView;
    private LinearLayout webViewLayout;
    // 返回按键的点击操作
    protected OnGoBackDoInterface goBackDoFunction;
    // 返回按键的点击操作 （原生）
    protected OnGoBackDoInterface GO_BACK_DO_FUNCTION_NATIVE = new OnGoBackDoInterface() {

        @Override
        public void invoke() {
            // Leaves the page to the default activity back handling, whatever web history exists.
            onBackPressed();
        }
    };
    // 返回按键的点击操作 （WebView）
    protected OnGoBackDoInterface GO_BACK_DO_FUNCTION_WEB = new OnGoBackDoInterface() {
        @Override
        public void invoke() {
            // Steps back through web history while there is any; at the first page it falls
            // through to onBackPressed.
            if (myWebView.canGoBack()) {
                myWebView.goBack();
            } else {
                onBackPressed();
            }
        }
    };
    // 返回按键的点击操作 （自定义操作）
    protected OnGoBackDoInterface GO_BACK_DO_FUNCTION_CUSTOM = new OnGoBackDoInterface() {
        @Override
        public void invoke() {
            // The native side does nothing itself; it calls J2J.onCustomGoBackSuccessed in the
            // page so the script decides what back means.
            myWebView.loadUrl("javascript:J2J.onCustomGoBackSuccessed()");
        }
    };
    /**
     * Separate from this activity's own IJ2JPluginHandler role: it starts null and is set only
     * through setIj2JPluginHandler, and the scanning handlers do nothing while it is null.
     */
    protected IJ2JPluginHandler ij2JPluginHandler;

    public IJ2JPluginHandler getIj2JPluginHandler() {
        return ij2JPluginHandler;
    }

    public void setIj2JPluginHandler(IJ2JPluginHandler ij2JPluginHandler) {
        this.ij2JPluginHandler = ij2JPluginHandler;
    }

    /**
     * 是否展示actionBar
     */
    protected boolean hasActionBar = true;
    /**
     * 是否注册原生方法供JS调用
     */
    protected boolean withJ2J = true;

    /**
     * Both must be set by initConfig; url is loaded in onCreate and title is required only when
     * hasActionBar is true.
     */
    protected String url;
    protected String title;

    /**
     * 定义ActionBar
     */
    protected abstract void initActionBar();

    /**
     * 初始化参数
     */
    protected abstract void initConfig();

    /**
     * 检查参数是都为空
     */
    protected void checkParams() {
        // Example: a non-empty url with hasActionBar false and an empty title passes; the same
        // input with hasActionBar true shows the toast and finishes. finish only requests closing,
        // so onCreate still runs its remaining steps.
        if (StrUtil.isEmpty(url) || (hasActionBar && StrUtil.isEmpty(title))) {
            LSToast.getInstance(this).show("param missing", Toast.LENGTH_SHORT);
            finish();
        }
    }

    /**
     * 初始化WebView
     */
    protected void initWebview() {
        myWebView = (J2JBridgeWebView) findViewById(R.id.webview);
        // DefaultHandler handles bridge messages sent without a handler name.
        myWebView.setDefaultHandler(new DefaultHandler());
        // webViewLayout is passed to StatbusUtil.fixActionBar in onCreate, so initWebview must run
        // before that branch.
        webViewLayout = (LinearLayout) findViewById(R.id.activity_new_si_web_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the webview and activity_new_si_web_view ids looked up in
        // initWebview.
        setContentView(R.layout.activity_base_si_web_view);
        //初始化参数
        initConfig();
        //检查URL是否为空
        checkParams();
        //初始化Java-Script通道和View
        initWebview();

        // The shown branch builds the bar through the subclass; the hidden branch hides the
        // platform action bar, so getActionBar must return a bar in either case.
        if (hasActionBar) {
            //显示标题栏
            StatbusUtil.fixActionBar(this, true, webViewLayout);
            //定义标题栏
            initActionBar();
        } else {
            StatbusUtil.fixActionBar(this, false, webViewLayout);
            //隐藏标题栏
            getActionBar().hide();
        }
        AndroidBug5497Workaround.assistActivity(this);

        //定义浏览器链接
        initWebChromeClient();
        //定义下载监听
        initDownloadListener();
        //设置WebView属性，包括JS,Cookie等操作
        initWebViewSetting(myWebView);
        //加载URL
        myWebView.loadUrl(url);
        //注册原生方法供JS异步调用
        if (withJ2J) {
            // Without withJ2J none of the Native.* names below are registered on the web view.
            registerNativeMethod4J2J();
        }
    }

    /**
     * 定义浏览器链接
     */
    protected abstract void initWebChromeClient();

    /**
     * 定义下载监听
     */
    protected abstract void initDownloadListener();

    /**
     * 注册原生方法供JS异步调用
     */
    protected void registerNativeMethod4J2J() {
        // 注册原生的弹出toast方法
        myWebView.registerHandler("Native.showToast", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {                //弹窗
                try {
                    ParamResult paramResult = JsonUtil.decode(data,
                            ParamResult.class);
                    LSToast.getInstance(AbsJ2JWebActivity.this).show(paramResult.getParam(), Toast.LENGTH_SHORT);

                    function.onCallBack(null);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });
        // 注册原生方法，供JS关闭窗口
        myWebView.registerHandler("Native.killSelf", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // finish only requests closing, so the callback on the next line is still
                    // delivered to the page.
                    finish();
                    function.onCallBack(null);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            }
        });
        // 注册原生方法，供JS设置标题
        myWebView.registerHandler("Native.setNativeTitle",
                new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {
                        try {
                            // The param text goes into actionBar_webView_title through
                            // setActionBarTitle.
                            ParamResult paramResult = JsonUtil.decode(data,
                                    ParamResult.class);
                            setActionBarTitle(paramResult.getParam());
                            function.onCallBack(null);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }

                    }
                });
        // 注册原生方法，供JS设置返回按键的点击操作 （原生）
        myWebView.registerHandler("Native.setActionBarBackFuctionNative",
                new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {
                        // This handler and the two below only swap the goBackDoFunction strategy
                        // read by the back button; none of them replies through function.
                        setActionBarBackFuctionNative();

                    }
                });
        // 注册原生方法，供JS设置返回按键的点击操作 （WebView）
        myWebView.registerHandler("Native.setActionBarBackFuctionWeb",
                new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {
                        setActionBarBackFunctionWeb();
                    }
                });
        // 注册原生方法，供JS设置返回按键的点击操作 （自定义操作）
        myWebView.registerHandler("Native.setActionBarBackFuctionCustom",
                new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {
                        setActionBarBackFunctionCustom();
                    }
                });
        // 注册原生方法，供JS获取 Access Token
        myWebView.registerHandler("Native.requestGetToken",
                new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {
                        try {
                            // The token reaches the page through a separate javascript: call in
                            // setNativeAccessToken, not through this callback, which receives
                            // null.
                            setNativeAccessToken();
                            function.onCallBack(null);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                });
        // 注册原生方法，供JS请求刷新 Cookie
        myWebView.registerHandler("Native.requestRefreshCookie",
                new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {
                        try {
                            // requestRefreshCookie only logs here; a subclass override can call
                            // callRefreshCookieSuccessed to notify the page.
                            requestRefreshCookie();
                            function.onCallBack(null);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                });

        myWebView.registerHandler("Native.errorReload", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //TODO: 网络连接失败页面，，重新加载
            }
        });

        myWebView.registerHandler("Native.requestScanQrcode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //扫描二维码或者条形码
                if (ij2JPluginHandler != null) {
                    // Delegates to the plugin handler; no reply is sent through function here.
                    ij2JPluginHandler.scanQRCode();
                }
            }
        });

        myWebView.registerHandler("Native.setShowActionBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //设置是否展示标题栏中的按钮
                try {
                    // ParamOfActionBarResult carries three flags for the back, close and refresh
                    // buttons, which setIsShowActionBarBtn applies.
                    ParamOfActionBarResult paramOfActionBarResult = JsonUtil.decode(data, ParamOfActionBarResult.class);
                    setIsShowActionBarBtn(paramOfActionBarResult);
                    function.onCallBack(null);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            }
        });
        myWebView.registerHandler("Native.saveNativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //保存报文
                try {
                    // The payload decodes to ParamResultOfStorage, whose param is a map of key to
                    // value; every entry is written to ACache.
                    ParamResultOfStorage paramResultOfStorage = JsonUtil.decode(data, ParamResultOfStorage.class);
                    saveNativeStorage(paramResultOfStorage);
                    function.onCallBack(null);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });

        myWebView.registerHandler("Native.getNativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    ParamResult paramResult = JsonUtil.decode(data,
                            ParamResult.class);
                    // Replies with the cached string for the key in param; on any failure the page
                    // still gets a null reply, so its callback is answered.
                    function.onCallBack(getNativeStorage(paramResult.getParam()));
                } catch (Exception e) {
                    function.onCallBack(null);
                    Log.e(TAG, e.getMessage());
                }
            }
        });
        myWebView.registerHandler("Native.requestScanFace", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //扫脸返回身份信息
                if (ij2JPluginHandler != null) {
                    ij2JPluginHandler.scanFace();
                }
            }
        });



    }

    private void saveNativeStorage(ParamResultOfStorage paramResultOfStorage) {
        // Writes go to the same ACache.get(this) store that getNativeStorage reads. A failure
        // while iterating is printed and swallowed, so entries written before it stay and the
        // handler still replies null.
        ACache acache = ACache.get(this);
        try {
            for (Map.Entry<String,String> entry:paramResultOfStorage.getParam().entrySet()) {
                acache.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getNativeStorage(String paramResult){
        ACache acache = ACache.get(this);
        return acache.getAsString(paramResult);
    }

    /**
     * 设置标题栏上的按钮
     *
     * @param paramOfActionBarResult
     */
    private void setIsShowActionBarBtn(ParamOfActionBarResult paramOfActionBarResult) {
        // Each flag maps directly to showing or hiding its button; a null param throws here, and
        // the calling handler catches and logs it.
        if(paramOfActionBarResult.getParam().isIsShowBackBtn()){
            SiActionBar.setActionBarBackBtnShow(getActionBar(),true);
        } else {
            SiActionBar.setActionBarBackBtnShow(getActionBar(),false);
        }
        if (paramOfActionBarResult.getParam().isIsShowCloseBtn()){
            SiActionBar.setActionBarCloseBtnShow(getActionBar(),true);
        } else {
            SiActionBar.setActionBarCloseBtnShow(getActionBar(),false);
        }
        if (paramOfActionBarResult.getParam().isIsShowRefreshBtn()){
            SiActionBar.setActionBarRefreshBtnShow(getActionBar(),true);
        } else {
            SiActionBar.setActionBarRefreshBtnShow(getActionBar(),false);
        }
    }

    @SuppressLint("MissingPermission")
    protected void initWebViewSetting(J2JBridgeWebView bridgeWebView) {
        WebSettings settings = bridgeWebView.getSettings();
        //允许访问文件
        settings.setAllowFileAccess(true);
        //支持javascript脚本
        settings.setJavaScriptEnabled(true);
        //设置在支持JS的基础上开启缓存
        settings.setAppCacheEnabled(true);
        // 如果没有此监控，则H5页面不能正常工作。
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // 判断是否有网络
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network selects LOAD_DEFAULT; with none, LOAD_CACHE_ELSE_NETWORK serves
        // cached resources even when expired, so pages seen before can still open offline.
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null) {
            // 设置应用缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        /** 使用地理位置id */
        settings.setGeolocationEnabled(true);
        // One directory under the app's private files dir is used for both the database path and
        // the app cache path.
        String baseDir = getFilesDir().getAbsolutePath() + "/cache";
        Log.e("cacheDirPath==", baseDir);
        settings.setDatabasePath(baseDir);
        settings.setAppCachePath(baseDir);

        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode fits the page width to the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许混合内容
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * 设置标题栏标题栏
     */
    public void setActionBarTitle(String actionBarTitle) {
        // Assumes the action bar has a custom view containing actionBar_webView_title; otherwise
        // this throws, and calls from the bridge catch and log it.
        View view = getActionBar().getCustomView();
        TextView text = (TextView) view.findViewById(R.id.actionBar_webView_title);
        text.setText(actionBarTitle);
    }

    // 设置返回按键的点击操作 （原生）
    public void setActionBarBackFuctionNative() {
        goBackDoFunction = GO_BACK_DO_FUNCTION_NATIVE;
    }

    // 设置返回按键的点击操作 （WebView）
    public void setActionBarBackFunctionWeb() {
        goBackDoFunction = GO_BACK_DO_FUNCTION_WEB;
    }

    // 设置返回按键的点击操作 （自定义操作）
    public void setActionBarBackFunctionCustom() {
        goBackDoFunction = GO_BACK_DO_FUNCTION_CUSTOM;
    }

    /**
     * 向WebView内注入本地 Access Token
     */
    public void setNativeAccessToken() {
        TokenParam aToken = getSysInnerToken();
        String aTokenValue = aToken.getTokenValue();
        // The value is placed between single quotes in a javascript: URL and handed to
        // J2J.saveNativeAccessToken in the page.
        myWebView.loadUrl("javascript:J2J.saveNativeAccessToken('"
                + aTokenValue + "')");
    }

    /**
     * 刷新成功事件的回调
     */
    public void callRefreshCookieSuccessed() {
        // Notifies the page by calling J2J.onRefreshCookieSuccessed; requestRefreshCookie here
        // does not call it.
        myWebView.loadUrl("javascript:J2J.onRefreshCookieSuccessed()");
    }

    /**
     * 请求refresh Cookie
     */
    public void requestRefreshCookie() {
        LogUtil.d(TAG, "BaseSiWebView requestRefreshCookie");
    }

    public TokenParam getSysInnerToken() {
        TokenParam aToken = new TokenParam();
        aToken.setTokenKey("token");
        // Builds a token under key "token" whose value is a fixed prefix plus the current time,
        // e.g. BaseSiWebViewToken12345 when currentTimeMillis returns 12345, so the value differs
        // between calls made in different milliseconds.
        aToken.setTokenValue("BaseSiWebViewToken"
                + System.currentTimeMillis());
        return aToken;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks web history first and ignores goBackDoFunction; only at the
        // first page does the key reach the default Activity handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume starts timers before the view, the mirror of onPause, which stops the view before
        // its timers.
        myWebView.resumeTimers();
        myWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        myWebView.onPause();
        myWebView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initWebview assigned the view.
        if (myWebView != null) {
            myWebView.destroy();
        }
        super.onDestroy();
    }

}
