/*
 * Stand-in for the JsBridge fork (com.github.lzyzsd.jsbridge), which no registry serves: an X5
 * WebView (served tbssdk; on the system WebView where no X5 core is installed) that passes
 * messages between the page and Java.
 *
 * Page side (put into every page when it has loaded, see BRIDGE_JS):
 *   WebViewJavascriptBridge.callHandler(name, data, callback) sends {handler, data, id} as JSON to
 *   window.WebViewJavascriptBridgeNative.send (id, a number counted up, only with a callback); the
 *   page learns that the bridge is there from the document event "WebViewJavascriptBridgeReady".
 * Java side: send() runs the handler registered under that name (the default handler when none
 * is), on the main thread; its answer goes back by WebViewJavascriptBridge.reply(id, data), which
 * calls the page's callback.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";

    /** The name under which the page finds the Java side. */
    public static final String NATIVE_OBJECT = "WebViewJavascriptBridgeNative";

    /** The page's side of the bridge. */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var pending={},last=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var m={handler:name,data:data};"
            + "if(callback){m.id=++last;pending[m.id]=callback;}"
            + "window." + NATIVE_OBJECT + ".send(JSON.stringify(m));},"
            + "reply:function(id,data){var cb=pending[id];if(cb){delete pending[id];cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_OBJECT);
        setBridgeWebViewClient(new BridgeWebViewClient(this));
    }

    public void setBridgeWebViewClient(BridgeWebViewClient client) {
        setWebViewClient(client);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    // Hooks that BridgeWebViewClient calls; subclasses add to them.

    public void pageStartedInvoke(WebView view, String url, Bitmap favicon) {
    }

    /** Every loaded page gets the bridge. */
    public void pageFinishedInvoke(WebView view, String url) {
        evaluateJavascript(BRIDGE_JS, null);
    }

    public void pageReceivedErrorInvoke(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void pageReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
    }

    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        request.cancel();
    }

    /** One message from the page, on the main thread. A message that is no JSON is dropped. */
    private void receive(String message) {
        final long id;
        String handlerName;
        String data;
        try {
            JSONObject m = new JSONObject(message);
            id = m.optLong("id");
            handlerName = m.isNull("handler") ? null : m.getString("handler");
            data = m.isNull("data") ? null : m.get("data").toString();
        } catch (JSONException e) {
            Log.e(TAG, "not a bridge message: " + message);
            return;
        }
        CallBackFunction answer = new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (id > 0) {
                    respond(id, responseData);
                }
            }
        };
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(data, answer);
        }
    }

    private void respond(long id, String responseData) {
        final String js = "WebViewJavascriptBridge.reply(" + id + "," + (responseData == null ? "null" : JSONObject.quote(responseData)) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(js, null);
                }
            });
        }
    }

    /** What the page calls, on the WebView's own thread: the work moves to the main thread. */
    public class NativeSide {
        @JavascriptInterface
        public void send(final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    receive(message);
                }
            });
        }
    }
}
