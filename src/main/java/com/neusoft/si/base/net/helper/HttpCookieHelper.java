/*
 * Makes java.net.HttpCookie objects scoped to a url's host with path "/" and version 0, and
 * renders one as name=value.
 */
package com.neusoft.si.base.net.helper;

import java.net.HttpCookie;
import java.net.URI;

/**
 * cookie的生成与转换
 */
public class HttpCookieHelper {

    /**
     * 生成一个属于url所在主机、路径为"/"的cookie，url可以不带协议(如 host:port)
     */
    public static HttpCookie genCookie(String cookieName, String cookieValue, String cookieUrl) {
        HttpCookie cookie = new HttpCookie(cookieName, cookieValue);
        if (cookieUrl != null) {
            String host = URI.create(cookieUrl.contains("://") ? cookieUrl : "http://" + cookieUrl).getHost();
            if (host != null) {
                cookie.setDomain(host);
            }
        }
        cookie.setPath("/");
        // Version 0 makes HttpCookie.toString give plain name=value.
        cookie.setVersion(0);
        return cookie;
    }

    /**
     * 转为请求头Cookie的值: name=value
     */
    public static StringBuilder parseHttpCookie2HeadersStr(HttpCookie cookie) {
        return new StringBuilder(cookie.getName()).append('=').append(cookie.getValue());
    }
}
