/*
 * Contract for refreshing a web token and forcing a re-login.
 */
package com.neusoft.ls.smart.city.route;

public interface IWebLoadListener {

    boolean refreshToken();

    void onReLogin();
}
