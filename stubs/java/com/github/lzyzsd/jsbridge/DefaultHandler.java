/*
 * Stand-in for the JsBridge fork (com.github.lzyzsd.jsbridge): handles the page's messages that
 * name no registered handler.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    /**
     * There is nothing to do for such a message, so the page's callback gets an empty answer and
     * does not wait forever.
     */
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(null);
        }
    }
}
