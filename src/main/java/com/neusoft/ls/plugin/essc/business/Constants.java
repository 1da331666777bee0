/*
 * Holds the page addresses the plugin opens for card binding, device-card opening, payment history
 * and settings, plus shared markers and base paths. The addresses ending in region= expect the
 * caller to append a region code, while the others carry a fixed region or none. Fields without
 * final can be reassigned at run time.
 */
package com.neusoft.ls.plugin.essc.business;

/**
 * url_bind_card_with_region 标准方式 网站绑卡(region)
 * <p>
 * url_open_sicard_with_region 标准方式 开设备卡(region)
 **/

public class Constants {
    /**
     * 绑卡url（辽阳）
     */
    public static String url_bind_card = "https://h5.sipay.example/mixedpayment/buscard/base/bind.html?region=222400";
    /***
     * 开通设备卡（辽阳）
     */
    public static String url_open_sicard = "https://h5.sipay.example/mixedpayment/buscard/base/opensi.html?region=222400";
    /**
     * 支付平台绑卡
     */
    public static String url_bind_card_with_region_new = "https://h5.sipay.example/portal/liaoyang/xy/operation/html/index.html#!/bind?region=";

    public static String url_history = "https://h5.sipay.example/mixedpayment/pay/base/history.html";

    public static String url_setting = "https://h5.sipay.example/mixedpayment/buscard/base/setting.html";

    /**
     * The value ends right after region=, so the region code is concatenated directly with no
     * separator added.
     */
    public static String url_bind_card_with_region = "https://h5.sipay.example/mixedpayment/buscard/base/bind.html?region=";
    public static String url_open_sicard_with_region = "https://h5.sipay.example/mixedpayment/buscard/base/opensi.html?region=";

    public static final String ERROR_REFRESH_TOKEN = "ERROR_REFRESH_TOKEN";

    public static final String URL_PATH_SELF = "https://p.sipay-test.example/";

    public static final String URL_PATH_SELF2 = "https://h5.sipay.example/";
    /**
     * 二维码支付路径
     */
    public static final String URL_PATH_QRCODE_TO_PAY = "https://qr.95516.com";
}
