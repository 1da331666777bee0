/*
 * Single-method callback with no arguments or result, so a lambda fits.
 */
package com.neusoft.si.j2jlib.webview;

public interface OnLoadStartDoInterface {
    void invoke();
}
