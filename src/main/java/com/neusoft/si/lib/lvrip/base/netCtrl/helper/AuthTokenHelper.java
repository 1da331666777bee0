package com.neusoft.si.lib.lvrip.base.netCtrl.helper;

import com.neusoft.si.base.net.helper.HttpCookieHelper;

import java.net.HttpCookie;

/**
 * Builds the cookie that carries a RIP token to a service host.
 */
public class AuthTokenHelper {
    public static HttpCookie loadHttpCookie(String name, String token, String url) {
        return HttpCookieHelper.genCookie(name, token, url);
    }
}
