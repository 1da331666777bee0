/*
 * Stand-in for the JsBridge fork (com.github.lzyzsd.jsbridge), which no registry serves: a handler
 * that a page reaches by name through BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /**
     * Called on the main thread with the data the page sent; the answer goes back through function.
     */
    void handler(String data, CallBackFunction function);
}
