/*
 * Bridges JavaScript in a ProgressWebView to the hosting screen: page script can call each
 * @JavascriptInterface method once an instance is registered on the WebView. WebView invokes these
 * methods on a background thread, so most of them post their work to the main looper, where view
 * and WebView calls must run. The call returns to script before that posted work executes. Several
 * methods cast the stored context to Activity or SiWebViewActivity, so the instance must be built
 * with that activity as its context.
 */
package com.neusoft.si.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.neusoft.si.base.ui.view.ProgressWebView;
import com.neusoft.si.inspay.activity.LoginActivity;
import com.neusoft.si.inspay.activity.SiWebViewActivity;

/**
 * The JavaScript interface
 */
public class WebAppInterface {
    private Context mContext;
    /**
     * The view whose mFailingUrl errorReload reads and reloads.
     */
    private ProgressWebView mWebView;

    /** Instantiate the interface and set the context */
    public WebAppInterface(Context context,ProgressWebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /** Show a toast from the web page */
    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Shows a short toast and closes the hosting activity; it runs directly on the bridge thread
     * without posting to the main looper.
     */
    @JavascriptInterface
    public void killSelf() {
    	Toast.makeText(mContext, "kill self", Toast.LENGTH_SHORT).show();
    	((Activity)mContext).finish();
    }
    
    /**
     * h5调用该方法进行页面错误时的重载
     */
    @JavascriptInterface
    public void errorReload() {
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        // The reload happens only when mFailingUrl is set; if it is null, the call
                        // does nothing.
                        if (mWebView.mFailingUrl != null){
                            mWebView.loadUrl(mWebView.mFailingUrl);
                        }
                    }
                }
        );
    }
    
    /**
     * h5调用该方法进行重登录
     */
    @JavascriptInterface
    public void errorRelogin() {
    	// Opens LoginActivity and then finishes the current activity, so the web screen is removed
    	// from the back stack once login starts.
    	Intent intent = new Intent (mContext,LoginActivity.class);
		mContext.startActivity(intent);
    	((Activity)mContext).finish();
    }
    
    /**
     * 设置ActionBar Title
     */
    @JavascriptInterface
    public void setNativeTitle(final String title) {
        // The title is final so that the posted Runnable can still read it later on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                    	((SiWebViewActivity) mContext).setActionBarTitle(title);
                    }
                }
        );
    }
    
    /**
     * ActionBar的返回使用Android原生的返回处理
     */
    @JavascriptInterface
    public void setActionBarBackFuctionNative() {
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                    	((SiWebViewActivity) mContext).setActionBarBackFuctionNative();
                    }
                }
        );
    }
    
    /**
     * ActionBar的返回交由H5页面处理
     */
    @JavascriptInterface
    public void setActionBarBackFuctionWeb() {
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                    	((SiWebViewActivity) mContext).setActionBarBackFunctionWeb();
                    }
                }
        );
    }
    
    /**
     * h5调用该方法获取token
     */
    @JavascriptInterface
    public void requestGetToken() {
        // Token and cookie requests only forward to SiWebViewActivity; any reply back to the page
        // is left to that activity.
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                    	((SiWebViewActivity) mContext).setNativeAccessToken();
                    }
                }
        );
    }
    
    /**
     * h5调用该方法刷新cookie
     */
    @JavascriptInterface
    public void requestRefreshCookie() {
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                    	((SiWebViewActivity) mContext).requestRefreshCookie();
                    }
                }
        );
    }

}
