/*
 * Turns a cookie into its name=value string through HttpCookieHelper; a null cookie throws.
 */
package com.neusoft.si.base.net.helper;

import java.net.HttpCookie;

/**
 * cookie转请求头字符串
 */
public class HttpCookieHelperUtil {

    public static String HttpCookieToStr(HttpCookie cookie) {
        return HttpCookieHelper.parseHttpCookie2HeadersStr(cookie).toString();
    }
}
