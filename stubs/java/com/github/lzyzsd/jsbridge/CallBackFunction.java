/*
 * Stand-in for the JsBridge fork (com.github.lzyzsd.jsbridge): the answer channel of one call from
 * the page.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
