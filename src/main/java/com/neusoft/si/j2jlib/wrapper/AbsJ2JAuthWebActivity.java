/*
 * Hosts a web page in a bridge-enabled web view and exposes named native handlers that the page's
 * script can call. onCreate runs a fixed sequence: subclass configuration, parameter check, view
 * lookup, action bar setup, web settings, the cookie hook, loading url and, when withJ2J is set,
 * handler registration. Handlers decode JSON payloads and act on the activity: toasts, title,
 * action bar buttons, back behaviour and a file cache. QR and face scans go to an optional plugin
 * handler. Native-to-page calls go the other way, by loading javascript: URLs into the same web
 * view, and the lifecycle callbacks keep the web view's timers and state in step with the
 * activity.
 */
package com.neusoft.si.j2jlib.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.ls.base.core.utils.LogUtil;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.ui.BaseAuthBusinessActivity;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the action bar, configuration, chrome client and download listener through the
 * four abstract hooks at the end, which onCreate calls in a set order.
 */
public abstract class AbsJ2JAuthWebActivity<T> extends BaseAuthBusinessActivity<T> implements IJ2JPluginHandler{
    protected LinearLayout webViewLayout;
    protected J2JBridgeWebView myWebView;
    /**
     * Required by checkParams only when hasActionBar is true.
     */
    protected String title;
    /**
     * Loaded once in onCreate and required by checkParams in every case.
     */
    protected String url;
    /**
     * When false, onCreate skips registerNativeMethod4J2J, so none of the Native.* handlers are
     * registered.
     */
    protected boolean withJ2J = true;

    private final String TAG = "AbsJ2JAuthWebActivity";
    /**
     * Optional delegate for the scan requests; when it is null those handlers do nothing.
     */
    protected IJ2JPluginHandler ij2JPluginHandler;

    public IJ2JPluginHandler getIj2JPluginHandler() {
        return ij2JPluginHandler;
    }

    public void setIj2JPluginHandler(IJ2JPluginHandler ij2JPluginHandler) {
        this.ij2JPluginHandler = ij2JPluginHandler;
    }




    /**
     * 检查必要参数是否到位, 如果没有则直接退出页面
     */
    protected void checkParams(){
        // An empty url always triggers the toast and finish; an empty title does so only while
        // hasActionBar is true.
        if (StrUtil.isEmpty(url) || (hasActionBar && StrUtil.isEmpty(title))){
            LSToast.getInstance(this).show("param missing",Toast.LENGTH_SHORT);
            this.finish();
        }
    }

    /**
     * Must run before the action bar code in onCreate, because StatbusUtil.fixActionBar is given
     * webViewLayout and would otherwise receive null.
     */
    protected void initWebView() {
        myWebView = findViewById(R.id.webview);
        // Set as the fallback for bridge messages that name no registered handler.
        myWebView.setDefaultHandler(new DefaultHandler());
        webViewLayout = findViewById(R.id.activity_new_si_web_view);
    }
    protected void fixCookie() {
        // The map starts empty and syncCookie is empty in this class, so cookies change only
        // through an override of syncCookie.
        Map<String, String> map = new HashMap();
        syncCookie(this, map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_si_web_view);
        // initConfig runs before checkParams so that any values it assigns to url, title or
        // hasActionBar are the ones checked.
        initConfig();
        checkParams();
        initWebView();
        // Both branches pass webViewLayout to fixActionBar with a flag matching hasActionBar; only
        // the shown case builds the subclass action bar.
        if (hasActionBar) {
            StatbusUtil.fixActionBar(this, true, webViewLayout);
            initActionBar();
        }else{
            StatbusUtil.fixActionBar(this, false, webViewLayout);
            getActionBar().hide();
        }

        AndroidBug5497Workaround.assistActivity(this);
        initWebChromeClient();
        initDownloadListener();
        initWebViewSetting(myWebView);
        // Cookies are synced before loadUrl, so whatever an override of syncCookie sets is in
        // place for the first request.
        fixCookie();
        myWebView.loadUrl(url);
        if (withJ2J) {
            registerNativeMethod4J2J();
        }
    }

    /**
     * 注册 J2J 提供给前端调用的 native 方法
     */
    protected void registerNativeMethod4J2J(){

        // Each handler receives the page's JSON string and a callback. Handlers wrapped in
        // try/catch reply with onCallBack(null) once they succeed, so the page learns the call
        // completed but gets no data. On a decode or runtime failure they log under TAG and skip
        // the reply, except getNativeStorage, which replies null.
        this.myWebView.registerHandler("Native.showToast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    //{"param":"helloworld"}
                    ParamResult param = JsonUtil.decode(data, ParamResult.class);
                    LSToast.getInstance(AbsJ2JAuthWebActivity.this).show(param.getParam(),Toast.LENGTH_SHORT);
                    function.onCallBack(null);
                }catch (Exception e){
                    android.util.Log.e(TAG,e.getMessage());
                }
            }
        });

        this.myWebView.registerHandler("Native.killSelf", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // finish() only schedules the activity's end, so the callback on the next line
                    // still runs.
                    finish();
                    function.onCallBack(null);
                }catch (Exception e){
                    android.util.Log.e(TAG,e.getMessage());
                }
            }
        });

        this.myWebView.registerHandler("Native.setNativeTitle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    ParamResult param = JsonUtil.decode(data, ParamResult.class);
                    // Goes through setActionBarTitle, which does nothing when no custom action bar
                    // view or title view exists.
                    AbsJ2JAuthWebActivity.this.setActionBarTitle(param.getParam());
                    function.onCallBack(null);
                }
                catch (Exception e){
                    android.util.Log.e(TAG,e.getMessage());
                }
            }
        });
        // The three back-function handlers ignore data and only swap which OnGoBackDoInterface is
        // stored in goBackDoFunction.
        this.myWebView.registerHandler("Native.setActionBarBackFuctionNative", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AbsJ2JAuthWebActivity.this.setActionBarBackFuctionNative();
            }
        });
        this.myWebView.registerHandler("Native.setActionBarBackFuctionWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AbsJ2JAuthWebActivity.this.setActionBarBackFunctionWeb();
            }
        });
        this.myWebView.registerHandler("Native.setActionBarBackFuctionCustom", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AbsJ2JAuthWebActivity.this.setActionBarBackFuctionCustom();
            }
        });
        this.myWebView.registerHandler("Native.requestGetToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // 注入token
                    AbsJ2JAuthWebActivity.this.setNativeAccessToken();
                    function.onCallBack(null);
                }catch (Exception e){
                    android.util.Log.e(TAG,e.getMessage());
                }
            }
        });

        this.myWebView.registerHandler("Native.requestRefreshCookie", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // In this class requestRefreshCookie only logs; telling the page about success
                    // is the separate callRefreshCookieSuccessed call.
                    AbsJ2JAuthWebActivity.this.requestRefreshCookie();
                    function.onCallBack(null);
                }catch (Exception e){
                    android.util.Log.e(TAG,e.getMessage());
                }
            }
        });

        this.myWebView.registerHandler("Native.errorReload", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        this.myWebView.registerHandler("Native.requestScanQrcode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (ij2JPluginHandler != null){
                    ij2JPluginHandler.scanQRCode();
                }
            }
        });

        this.myWebView.registerHandler("Native.setShowActionBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The nested param of the decoded object carries the three button flags read
                    // by setIsShowActionBarBtn; a missing param throws and is logged here.
                    ParamOfActionBarResult paramOfActionBar = JsonUtil.decode(data, ParamOfActionBarResult.class);
                    AbsJ2JAuthWebActivity.this.setIsShowActionBarBtn(paramOfActionBar);
                    function.onCallBack(null);
                }catch (Exception e){
                    android.util.Log.e(TAG,e.getMessage());
                }
            }
        });

        this.myWebView.registerHandler("Native.saveNativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The payload's param is a string-to-string map; each entry is stored under
                    // its own key.
                    ParamResultOfStorage paramResultOfStorage = JsonUtil.decode(data, ParamResultOfStorage.class);
                    saveNativeStorage(paramResultOfStorage);
                    function.onCallBack(null);
                }catch (Exception e){
                    android.util.Log.e(TAG,e.getMessage());
                }
            }
        });

        this.myWebView.registerHandler("Native.getNativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    ParamResult paramResult = JsonUtil.decode(data, ParamResult.class);
                    // The cached string is the reply. The catch also replies null, so the page
                    // gets an answer on both paths.
                    function.onCallBack(getNativeStorage(paramResult.getParam()));
                }catch (Exception e){
                    function.onCallBack(null);
                    android.util.Log.e(TAG,e.getMessage());
                }
            }
        });

        this.myWebView.registerHandler("Native.requestScanFace", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (ij2JPluginHandler != null){
                    ij2JPluginHandler.scanFace();
                }
            }
        });

        this.myWebView.registerHandler("Native.requestPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("requestPhone =>" , data);
            }
        });
    }

    /**
     * Entries are written one at a time. If the map is null or a put throws, the exception is
     * printed and the remaining entries are skipped, while earlier ones stay stored. A param of
     * {"a":"1","b":"2"} stores two entries, later readable through getNativeStorage("a") and
     * getNativeStorage("b").
     */
    private void saveNativeStorage(ParamResultOfStorage param) {
        ACache aCache = ACache.get(AbsJ2JAuthWebActivity.this);
        try {
            HashMap<String, String> storage = param.getParam();
            for (Map.Entry<String,String> entry: storage.entrySet()){
                aCache.put(entry.getKey(),entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getNativeStorage(String param) {
        // A cache handle is obtained for this activity on every read.
        ACache aCache = ACache.get(AbsJ2JAuthWebActivity.this);
        return aCache.getAsString(param);
    }

    private void setIsShowActionBarBtn(ParamOfActionBarResult param) {

        // Each flag maps directly to showing (true) or hiding (false) one button. For example,
        // back true, close false and refresh false leaves only the back button visible.
        if (param.getParam().isIsShowBackBtn()) {
            SiActionBar.setActionBarBackBtnShow(getActionBar(), true);
        } else {
            SiActionBar.setActionBarBackBtnShow(getActionBar(), false);
        }
        if (param.getParam().isIsShowCloseBtn()) {
            SiActionBar.setActionBarCloseBtnShow(getActionBar(), true);
        } else {
            SiActionBar.setActionBarCloseBtnShow(getActionBar(), false);
        }
        if (param.getParam().isIsShowRefreshBtn()) {
            SiActionBar.setActionBarRefreshBtnShow(getActionBar(), true);
        } else {
            SiActionBar.setActionBarRefreshBtnShow(getActionBar(), false);
        }

    }

    /**
     * JavaScript must be enabled for the bridge to work at all; DOM storage, databases, app cache
     * and file access are also switched on for the page.
     */
    @SuppressLint("MissingPermission")
    protected void initWebViewSetting(J2JBridgeWebView myWebView) {
        WebSettings settings = myWebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Connectivity is checked only at setup. With an active network the default cache policy
        // applies; when getActiveNetworkInfo returns null (no network), cached content is
        // preferred even if stale. Later connectivity changes do not update the mode.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setGeolocationEnabled(true);//地理位置权限
        // The database and app cache paths share one directory, "cache", under the app's internal
        // files directory.
        String cacheDirPath = getFilesDir().getAbsolutePath()+"/cache";
        Log.e("cacheDirPath==", cacheDirPath);
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        settings.setSupportMultipleWindows(true);// 这是一个影响webview多开窗口的功能，设为是支持。
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Mixed content mode exists only from API 21, hence the version check. Never allowing it
        // blocks HTTP resources on an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Looks for the title view inside the action bar's custom view. With no action bar, no custom
     * view, or no view with that id, the call has no effect.
     */
    public void setActionBarTitle(String title) {
        if (getActionBar() != null && getActionBar().getCustomView()!=null){
            TextView viewById = getActionBar().getCustomView().findViewById(R.id.actionBar_webView_title);
            if (viewById != null)
            viewById.setText(title);
        }
    }

    /**
     * Holds the current back behaviour chosen by the three setters below; it stays null until one
     * of them runs.
     */
    protected OnGoBackDoInterface goBackDoFunction;

    /**
     * Native choice: defers to the activity's normal back handling.
     */
    protected OnGoBackDoInterface GO_BACK_DO_FUNCTION_NATIVE = new OnGoBackDoInterface() {
        @Override
        public void invoke() {
            onBackPressed();
        }
    };

    /**
     * Web choice: steps back in the page history when possible, otherwise falls back to the
     * activity's back handling.
     */
    protected OnGoBackDoInterface GO_BACK_DO_FUNCTION_WEB = new OnGoBackDoInterface() {
        @Override
        public void invoke() {
            if (myWebView.canGoBack()) {
                myWebView.goBack();
            } else {
                onBackPressed();
            }
        }
    };

    /**
     * Custom choice: leaves navigation to the page by calling J2J.onCustomGoBackSuccessed inside
     * it.
     */
    protected OnGoBackDoInterface GO_BACK_DO_FUNCTION_CUSTOM = new OnGoBackDoInterface() {
        @Override
        public void invoke() {
            myWebView.loadUrl("javascript:J2J.onCustomGoBackSuccessed()");
        }
    };

    public void setActionBarBackFuctionNative() {
        this.goBackDoFunction = GO_BACK_DO_FUNCTION_NATIVE;
    }

    public void setActionBarBackFunctionWeb() {
        this.goBackDoFunction = GO_BACK_DO_FUNCTION_WEB;
    }

    public void setActionBarBackFuctionCustom() {
        this.goBackDoFunction = GO_BACK_DO_FUNCTION_CUSTOM;
    }
    public void setNativeAccessToken() {

        // The token value is placed between single quotes in the script. With the default
        // getSysInnerToken and a clock reading of 12345, the URL becomes
        // javascript:J2J.saveNativeAccessToken('BaseSiWebViewToken12345').
        String JSArg = "javascript:J2J.saveNativeAccessToken('" +getSysInnerToken().getTokenValue()+ "')";

        myWebView.loadUrl(JSArg);
    }

    public void callRefreshCookieSuccessed() {
        String JSArg = "javascript:J2J.onRefreshCookieSuccessed()";
        myWebView.loadUrl(JSArg);

    }

    public void requestRefreshCookie() {
        LogUtil.d("AbsJ2JAuthWebActivity","BaseSiWebView requestRefreshCookie");
    }

    /**
     * Default token: the key is "token" and the value is a fixed prefix plus the current
     * milliseconds, so each call yields a new value.
     */
    public TokenParam getSysInnerToken(){
        TokenParam param = new TokenParam();
        param.setTokenKey("token");
        param.setTokenValue("BaseSiWebViewToken"+ System.currentTimeMillis());
        return param;
    }

    /**
     * Empty in this class; fixCookie calls it with an empty map.
     */
    protected void syncCookie(Context context, Map<String, String> param) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps through page history. With two pages visited, the first press
        // returns to the earlier page and is consumed by returning true. Once no history remains,
        // the key goes to the superclass. goBackDoFunction is not consulted on this path.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timers are resumed before onResume, the reverse of onPause, which pauses the view first
        // and the timers after.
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
        // The null check covers a web view that initWebView never assigned.
        if (myWebView != null) {
            myWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called from onCreate: initConfig first, initActionBar only when hasActionBar is true, then
     * the chrome client and download listener before the web settings are applied.
     */
    protected abstract void initActionBar();
    protected abstract void initConfig();
    protected abstract void initWebChromeClient();
    protected abstract void initDownloadListener();

    /**
     * Defaults to true. checkParams and onCreate read it after initConfig, so a subclass can
     * change it there.
     */
    protected boolean hasActionBar = true;

}
