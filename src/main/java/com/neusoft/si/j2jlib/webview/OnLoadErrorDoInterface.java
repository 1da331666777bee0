/*
 * Receives a failing URL with a page error code or HTTP status.
 */
package com.neusoft.si.j2jlib.webview;

public interface OnLoadErrorDoInterface {
    void invoke(String url, int err);
}
