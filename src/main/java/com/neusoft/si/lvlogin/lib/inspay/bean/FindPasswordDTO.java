/*
 * Holds the server's answer to the find-password user check: the user's level, whether the ID
 * number and the phone number match, and a masked phone number. It is serializable, with a fixed
 * serialVersionUID.
 */
package com.neusoft.si.lvlogin.lib.inspay.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Result of the find-password user check.
 */
public class FindPasswordDTO implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 3752892262478099728L;
    /**
     * level: 1,2,3
     */
    private int level;
    /**
     * 是否是同一人
     */
    @JsonProperty("sameIdno")
    private boolean sameIdNo;
    /**
     * 手机号是否一致
     */
    private boolean samePhone;
    /**
     * 掩码手机号
     */
    private String phoneMask;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The annotation on the field binds this property to the JSON key sameIdno rather than to the
     * field's own spelling.
     */
    public boolean isSameIdNo() {
        return sameIdNo;
    }

    public void setSameIdNo(boolean sameIdNo) {
        this.sameIdNo = sameIdNo;
    }

    public boolean isSamePhone() {
        return samePhone;
    }

    public void setSamePhone(boolean samePhone) {
        this.samePhone = samePhone;
    }

    public String getPhoneMask() {
        return phoneMask;
    }

    public void setPhoneMask(String phoneMask) {
        this.phoneMask = phoneMask;
    }
}
