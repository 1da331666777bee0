package com.neusoft.si.j2jlib.webview;

/**
 * What the action bar's back button does; the page chooses it through the bridge.
 */
public interface OnGoBackDoInterface {
    void invoke();
}
