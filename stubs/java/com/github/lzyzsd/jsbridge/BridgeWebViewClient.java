/*
 * Stand-in for the JsBridge fork (com.github.lzyzsd.jsbridge): the X5 WebViewClient of a
 * BridgeWebView. It hands each page event to the view's hooks, and links to the subclass's
 * onCustomShouldOverrideUrlLoading.
 */
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /**
     * True when the subclass has dealt with the link itself; false lets the view load it.
     */
    protected boolean onCustomShouldOverrideUrlLoading(String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && onCustomShouldOverrideUrlLoading(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webView.pageStartedInvoke(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.pageFinishedInvoke(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.pageReceivedErrorInvoke(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        webView.pageReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        webView.onReceivedHttpError(view, request, response);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        webView.onReceivedClientCertRequest(view, request);
    }
}
