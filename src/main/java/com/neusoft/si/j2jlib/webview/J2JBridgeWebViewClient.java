/*
 * A web view client that sends tel: links to the system as a view intent and leaves every other
 * URL to the bridge base class.
 */
package com.neusoft.si.j2jlib.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class J2JBridgeWebViewClient extends BridgeWebViewClient {

    Context context;

    public J2JBridgeWebViewClient(Context context, BridgeWebView webView) {
        super(webView);
        this.context = context;
    }

    @Override
    protected boolean onCustomShouldOverrideUrlLoading(String url) {
        if (url.startsWith(J2JConstant.UrlLoadConstant.TEL)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (context != null) {
                context.startActivity(intent);
            }
            // The link is consumed even with a null context, so the web view never loads it and
            // nothing is opened.
            return true;
        }
        return false;
    }
}
