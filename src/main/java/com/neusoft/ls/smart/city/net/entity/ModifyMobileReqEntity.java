package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Body of ModifyMobileInf.reset: the SMS code sent to the new phone and the serial it came with.
 */
public class ModifyMobileReqEntity implements Serializable {

    private String code;
    private String serial;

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
}
