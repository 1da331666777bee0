package com.neusoft.ihrss;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.neusoft.ihrss.liaoning.liaoyang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "liaoyang";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.0.3";
  public static final String API_URL = "portal.example";
  public static final String H5_AADIX = "https://portal.example";
  public static final String H5_PADIX = "liaoyang/list.html";
  public static final String API_URL_ADDIX = "";
  public static final String API_ENV = "prod";
}
