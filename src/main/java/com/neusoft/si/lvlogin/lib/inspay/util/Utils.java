package com.neusoft.si.lvlogin.lib.inspay.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * The type Utils.
 *
 * @className: Utils
 */
public class Utils {
    /**
     * Dp tp px int.
     *
     * @param context the context
     * @param dp      the dp
     * @return the int
     */
    public static int dpTpPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 is 4.5, returned as 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5);
    }

    public static Boolean isMobileNoLength(String value) {
        boolean result = false;
        // Exactly 11 digits starting with 1. A null value throws NullPointerException.
        if (value.matches("^1\\d{10}$")) {
            result = true;
        }
        return result;
    }

    public static Boolean isPassword(String value) {
        boolean result = false;

        //6-16 字符 密码应由字母+数字+英文特殊字符组成
        if (value.matches("^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{6,16}$")) {
            result = true;
        }
        return result;
    }
}
