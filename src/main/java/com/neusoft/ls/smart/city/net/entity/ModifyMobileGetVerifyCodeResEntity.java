package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of a verify-code request: the serial that the submit sends back with the code.
 */
public class ModifyMobileGetVerifyCodeResEntity implements Serializable {

    private String serial;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
