/*
 * A lazily created singleton wrapping the card SDK. The static init must run first, from the
 * Application, to point the SDK at the test or production host and set signUrl to the sign path on
 * that same host. The enter methods then open SDK pages, each building the address from the Biap
 * singleton's page address plus '?' and the caller's query string. The SDK's result string is
 * received and ignored.
 */
package com.neusoft.ls.plugin.essc.business.manager;

import android.app.Application;
import android.content.Context;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * 电子身份证的单例对象
 */

public class EsscCardManager {

    private static boolean hasInited = false;//是否已经初始化sdk

    private static transient EsscCardManager instance;

    private static String signUrl = "";

    public static EsscCardManager getInstance() {
        if (null == instance) {
            instance = new EsscCardManager();
        }
        return instance;
    }

    private EsscCardManager() {
    }

    /**
     * 初始化sdk，需要在application中使用
     *
     * @param app    application
     * @param toTest 是否是测试地址
     */
    public static void init(Application app, boolean toTest) {
        // The toTest flag selects one host, and signUrl is set on the same host so signing uses
        // the same environment as the SDK.
        if (toTest) {
            EsscSDK.init(app, "https://test-ssc.mohrss.gov.cn");
            signUrl = "https://test-ssc.mohrss.gov.cn/portal/token/sign";
        } else {
            EsscSDK.init(app, "https://ssc.mohrss.gov.cn");
            signUrl = "https://ssc.mohrss.gov.cn/portal/token/sign";
        }
        hasInited = true;
    }

    /**
     * 调用绑定界面
     *
     * @param ctx   context
     * @param param 传入的参数
     */
    public void enterMainCardPage(Context ctx, String param) {
        // param is appended as-is after '?', so it must already be an encoded query string without
        // a leading '?'.
        EsscSDK.getInstance().startSdk(ctx, Biap.getInstance().getMainUrl() + "?" + param, new ESSCCallBack() {
            @Override
            public void onESSCResult(String s) {

            }
        });
    }

    public void enterQrCodePage(Context ctx, String param) {
        EsscSDK.getInstance().startSdk(ctx, Biap.getInstance().getQrCode() + "?" + param, new ESSCCallBack() {
            @Override
            public void onESSCResult(String s) {

            }
        });
    }

}
