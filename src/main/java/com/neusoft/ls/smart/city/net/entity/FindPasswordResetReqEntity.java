package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Body of FindPasswordInf.reset: the request id from check and the new password.
 */
public class FindPasswordResetReqEntity implements Serializable {

    private String requestId;
    private String password;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
