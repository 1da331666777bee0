package com.neusoft.si.singleton;

import com.neusoft.si.lib.lvrip.base.token.AuthToken;
import com.neusoft.si.lib.lvrip.base.token.NAuthToken;

/**
 * Session of the real-name (RIP) authentication, kept in the storage named "RIP".
 */
public class RipSingleton {
    private NAuthToken token;
    private AuthToken authToken;

    public NAuthToken getToken() {
        return token;
    }

    public void setToken(NAuthToken token) {
        this.token = token;
    }

    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
    }
}
