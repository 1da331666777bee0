/*
 * Shortens a string for PDF use to its first six and last eight characters; null or empty input is
 * returned unchanged.
 */
package com.neusoft.si.lvrip.lib.util;

import com.neusoft.ls.base.core.utils.StrUtil;

/**
 *  @desc : 通用方法
*/
public class CommonUtils {
    public static String getSnForPdf(String sn) {
        String snForPdf = sn;
        if (StrUtil.isNotEmpty(sn)) {
            // The input needs at least eight characters; a 20-character input gives 14.
            snForPdf = sn.substring(0, 6) + sn.substring(sn.length() - 8, sn.length());
        }

        return snForPdf;
    }
}
