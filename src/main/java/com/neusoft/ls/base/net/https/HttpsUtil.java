/*
 * Picks the X509TrustManager out of an array of TrustManagers.
 */
package com.neusoft.ls.base.net.https;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * https辅助方法
 */
public class HttpsUtil {

    /**
     * 取出第一个X509TrustManager，没有时返回null
     */
    public static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        // A null array, an empty one, or one with no X509TrustManager all give null; otherwise the
        // earliest one in array order wins.
        if (trustManagers != null) {
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        }
        return null;
    }
}
