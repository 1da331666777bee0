package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Body of a login (LoginInf.login) and of the AuthInf level and real-name calls: the login type
 * (Constants.GLOBEL_LOGIN_TYPE_PASSWORD or _FACE) with the password, or with the liveness capture.
 */
public class LoginReqEntity implements Serializable {

    private String type;
    private String password;
    private FindPasswordCheckReqEntity.Params params;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public FindPasswordCheckReqEntity.Params getParams() {
        return params;
    }

    public void setParams(FindPasswordCheckReqEntity.Params params) {
        this.params = params;
    }
}
