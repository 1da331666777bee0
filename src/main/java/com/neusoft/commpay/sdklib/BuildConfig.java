package com.neusoft.commpay.sdklib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.neusoft.commpay.sdklib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String API_ENV="dev";
  public static final String RSB_API_URL="rsb.pay.example:10443";
  public static final String COMM_API_URL="h5.pay.example";
  public static final String API_URL_MED="/mixedpayment";
  public static final String API_URL_ADDIX="/payment/pub";
  public static final String H5_PAY_URL="https://h5.pay.example/payment/mobile/module_sipay_unionpay.html?token=";
}
