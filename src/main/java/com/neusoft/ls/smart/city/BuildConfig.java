package com.neusoft.ls.smart.city;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.neusoft.ihrss.liaoning.liaoyang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "liaoyang";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "4.3.11";
  public static final String API_ENV = "prod";
  public static final String API_UPDATE_URL = "api.example:10443";
  public static final String API_URL = "api.example:10443";
  public static final String API_URL_ADDIX = "";
  public static final String API_URL_MSG = "/msgcenter";
  public static final String DYNAMIC_MENU = "false";
  public static final String PUBLISH_LEVEL = "release";
}
