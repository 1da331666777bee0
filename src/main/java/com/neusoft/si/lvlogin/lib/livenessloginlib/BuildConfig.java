package com.neusoft.si.lvlogin.lib.livenessloginlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.neusoft.si.lvlogin.lib.livenessloginlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "common";
  public static final int VERSION_CODE = 117;
  public static final String VERSION_NAME = "1.0.117-SNAPSHOT";
  // Fields from product flavor: common
  public static final String API_URL_LOGIN = "api.example:8088";
  public static final String API_URL_ADDIX = "";
  public static final String API_ENV = "prod";
}
