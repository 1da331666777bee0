/*
 * Supplies the concrete web behaviour for authenticated pages: a thin progress bar inside the web
 * view, an action bar with back, close and refresh actions, downloads handed to other apps, and
 * image picking for file inputs in the page. File-chooser calls from the page store their callback
 * in mUploadMessage or mUploadMessages and start pickPhoto. onActivityResult passes the picked
 * Uris back and clears the stored callback, and onResume answers null to any callback still
 * pending.
 */
package com.neusoft.si.j2jlib.wrapper;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 携带Auth的WebView窗口
 */
public abstract class BaseJ2JAuthWebActivity<T> extends AbsJ2JAuthWebActivity<T> {

    /**
     * onActivityResult handles only results carrying this request code.
     */
    public static final int REQUEST_CODE = 1001;  // 自定义的requestCode

    protected ProgressBar progressbar;

    private ValueCallback<Uri[]> mUploadMessages;  //较高版本的监听回调callback

    private ValueCallback<Uri> mUploadMessage;   // 旧版本的回调callback

    /**
     * 设置WebView
     */
    @Override
    protected void initWebView() {
        super.initWebView();
        // A horizontal bar 23 pixels high at the top-left corner, full width, added as a child of
        // the web view so it overlays the page.
        progressbar = new ProgressBar(this, null,
                android.R.attr.progressBarStyleHorizontal);
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 23, 0, 0);
        progressbar.setLayoutParams(params);
        myWebView.addView(progressbar);
    }

    /**
     * 增加标题栏
     */
    @Override
    protected void initActionBar() {
        // The listeners go in order back, close, refresh. Back prefers the strategy set through
        // the bridge, then web history, then closing; close always finishes; refresh reloads the
        // current page.
        SiActionBar.getWebViewActionBar(getActionBar(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * 显示网页标题内容
     */
    @Override
    protected void initWebChromeClient() {
        myWebView.setWebChromeClient(new TenWebChromeClient());
    }

    @Override
    protected void initDownloadListener() {
        myWebView.setDownloadListener(new WebViewDownLoadListener());
    }

    /**
     * 选择图片
     */
    private void choosePicture() {
        pickPhoto();
    }

    /**
     * 下载文件，交给外部应用打开
     */
    private class WebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // The download URL is opened with ACTION_VIEW, so another app decides how to fetch or
            // show it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * 监听图片选择界面的窗口
     */
    private class TenWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progressbar != null) {
                // At 100 the bar is hidden; any lower value makes it visible again, so it
                // reappears when a new page starts loading.
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(progress);
                }
            }
            super.onProgressChanged(view, progress);
        }

        /**
         * The three openFileChooser overloads cover the single-Uri chooser hooks; each keeps its
         * callback and opens the picker.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            Log.i("test", "openFileChooser 2");
            mUploadMessage = uploadMsg;
            choosePicture();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            Log.i("test", "openFileChooser 1");
            mUploadMessage = uploadMsg;
            choosePicture();
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.i("test", "openFileChooser 3");
            mUploadMessage = uploadMsg;
            choosePicture();
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
            // Returning true tells the web view that this code now owns the callback, which must
            // be answered once through onReceiveValue.
            mUploadMessages = filePathCallback;
            choosePicture();
            return true;
        }


    }

    // 回到页面时结束未完成的文件选择，并清空回调
    @Override
    protected void onResume() {
        // When returning from the picker, onActivityResult runs before onResume, so a picked
        // result is delivered first; if it returned early, as on cancel, the pending callback gets
        // null here so the page can open the chooser again.
        super.onResume();
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadMessages != null) {
            mUploadMessages.onReceiveValue(null);
            mUploadMessages = null;
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skips unless the pick succeeded with REQUEST_CODE and a callback is waiting; the skipped
        // cases are answered with null in onResume.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE || (mUploadMessages == null && mUploadMessage == null))
            return;

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {

            // Example: three picked images give three Uris; the single-Uri callback receives only
            // the first, and the array callback receives all three in order.
            List<Uri> uriList = Matisse.obtainResult(data);

            if (mUploadMessage != null) {
                // 旧版本的回调只接收一个Uri
                mUploadMessage.onReceiveValue(uriList != null && !uriList.isEmpty() ? uriList.get(0) : null);
                mUploadMessage = null;
            } else if (uriList != null && !uriList.isEmpty()) {
                Uri[] results = new Uri[uriList.size()];
                for (int i = 0; i < results.length; i++) {
                    results[i] = uriList.get(i);
                }
                mUploadMessages.onReceiveValue(results);
                mUploadMessages = null;

            } else {
                // A null or empty result list answers the array callback with null.
                mUploadMessages.onReceiveValue(null);
            }

        } else {
            mUploadMessages.onReceiveValue(null);
        }
    }

}
