/*
 * Holds the H5 login session in one lazily created, process-wide instance: identity fields (name,
 * idCard, region), the auth-exist query outcome, four image strings, the login flag, the token and
 * the user info. getInstance creates the instance on first use and resetSingleton drops it, so the
 * next getInstance starts again with every field null and isLogin false. The accessors are plain
 * get/set pairs with no checks.
 */
package com.neusoft.si.h5loginUnit.singleton;

import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.bean.UserInfo;

public class H5Singleton {
    private static H5Singleton INSTANCE = null;

    /**
     * 私有的构造函数
     */
    private H5Singleton() {
    }

    public static H5Singleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new H5Singleton();
        }
        return INSTANCE;
    }

    /**
     * Drops the whole session at once; references obtained earlier still point at the old object
     * and keep its values.
     */
    public static void resetSingleton() {
        INSTANCE = null;
    }

    private String name;
    private String idCard;
    private String region;

    /**
     * Written by H5AuthExistService: null while its query is pending or has not run, then "OK" or
     * "FAILED".
     */
    private String faceFetch;
    /**
     * Set by H5AuthExistService to the failure text on a network error, and cleared to null when
     * that service starts again.
     */
    private String faceFetchErrorMsg;
    private String face0Img64;
    private String face1Img64;
    private String face2Img64;
    private String face3Img64;

    private boolean isLogin;
    private AuthToken authToken;
    private UserInfo userInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFaceFetch() {
        return faceFetch;
    }

    public void setFaceFetch(String faceFetch) {
        this.faceFetch = faceFetch;
    }

    public AuthToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getFace0Img64() {
        return face0Img64;
    }

    public void setFace0Img64(String face0Img64) {
        this.face0Img64 = face0Img64;
    }

    public String getFace1Img64() {
        return face1Img64;
    }

    public void setFace1Img64(String face1Img64) {
        this.face1Img64 = face1Img64;
    }

    public String getFace2Img64() {
        return face2Img64;
    }

    public void setFace2Img64(String face2Img64) {
        this.face2Img64 = face2Img64;
    }

    public String getFace3Img64() {
        return face3Img64;
    }

    public void setFace3Img64(String face3Img64) {
        this.face3Img64 = face3Img64;
    }

    public String getFaceFetchErrorMsg() {
        return faceFetchErrorMsg;
    }

    public void setFaceFetchErrorMsg(String faceFetchErrorMsg) {
        this.faceFetchErrorMsg = faceFetchErrorMsg;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
