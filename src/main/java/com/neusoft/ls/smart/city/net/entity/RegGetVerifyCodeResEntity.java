package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of RegisterInf.getVerifyCode: the serial that checkVerifyCode sends back with the code.
 */
public class RegGetVerifyCodeResEntity implements Serializable {

    private String serial;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
