/*
 * Turns a service-page key into a web page launch. Exactly two keys are matched, and each opens a
 * fixed H5 address with its title through FunctionsManager. A null key or any other key leads to a
 * long toast that points the user to the service page.
 */
package com.neusoft.ls.smart.city.web;

import android.content.Context;
import android.widget.Toast;

import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.smart.city.route.FunctionsManager;

/**
 * webview启动工具类
 */
public class WebLuanchUtil {

    /**
     * 根据服务页key跳转页面
     *
     * @param context 上下文
     * @param key     服务页key
     */
    public static void launchUrlByKey(Context context, String key) {
        // This stays false unless a known key matched, so one check below covers both a null key
        // and an unrecognised key.
        boolean launched = false;
        if (key != null) {
            if ("MedicalSecurity/PayDetail".equals(key)) {//医疗缴费明细
                FunctionsManager.luanchCommonWebEntrance(context, "https://h5.portal.example/app/resultPaymentMedical.html", "医疗缴费明细");
                launched = true;
            } else if ("PensionInsurance/PayDetail".equals(key)) {//养老缴费明细
                FunctionsManager.luanchCommonWebEntrance(context, "https://h5.portal.example/app/resultPaymentAge.html", "养老缴费明细");
                launched = true;
            }
        }
        // This fallback toast uses LENGTH_LONG and is the only feedback when nothing was launched.
        if (!launched) {
            LSToast.getInstance(context).show("请通过服务页功能查看明细!", Toast.LENGTH_LONG);
        }
    }
}
