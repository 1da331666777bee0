package com.neusoft.si.lib.lvrip.base.token;

/**
 * Access and refresh token pair kept beside the full NAuthToken.
 */
public class AuthToken {
    private String token;
    private String refreshToken;

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
