package com.neusoft.ls.smart.city;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * The permission name is prefixed with the application ID.
     */
    public static final String JPUSH_MESSAGE="com.neusoft.ihrss.liaoning.liaoyang.permission.JPUSH_MESSAGE";
  }
}
