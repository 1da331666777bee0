/*
 * A process-wide switch, on by default, that decides whether page load errors reach
 * J2JBridgeWebView's error listener.
 */
package com.neusoft.si.j2jlib.webview;

public class PageErrorHandlerUtil {
    private static boolean handlePageError = true;//默认处理页面跳转失败

    public static boolean isHandlePageError() {
        return handlePageError;
    }

    public static void setHandlePageError(boolean handlePageError) {
        PageErrorHandlerUtil.handlePageError = handlePageError;
    }
}
