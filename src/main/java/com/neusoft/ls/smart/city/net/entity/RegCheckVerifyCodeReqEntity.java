package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Body of RegisterInf.checkVerifyCode: the SMS code, its serial and the password of the new
 * account.
 */
public class RegCheckVerifyCodeReqEntity implements Serializable {

    private String code;
    private String serial;
    private String password;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
