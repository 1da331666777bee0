/*
 * A mutable bean holding one token and its details as Jackson reads them. The class-level
 * ignore-unknown rule lets a reply, or a stored session, that carries extra properties still bind
 * instead of failing. RipSingleton holds one of these as its token, and RipManager counts the
 * real-name check as done only while that token is non-null. Clearing the token or the session
 * therefore sends the run back to authentication.
 */
package com.neusoft.si.lib.lvrip.base.token;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * Token of the RIP authentication as the auth service returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NAuthToken {
    private String token;
    private String refreshToken;
    private String type;
    /**
     * This is a primitive, so JSON that leaves the property out gives 0 here rather than null.
     */
    private long expires;
    private String authLevel;
    private String userLevel;
    private String ext;
    private Map<String, Object> extMap;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(String authLevel) {
        this.authLevel = authLevel;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Map<String, Object> getExtMap() {
        return extMap;
    }

    public void setExtMap(Map<String, Object> extMap) {
        this.extMap = extMap;
    }
}
