/*
 * Serializable request body carrying the current and the new password strings for a password
 * change. Both are plain fields, and nothing here validates or compares them.
 */
package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

public class ModifyPasswordReqEntry implements Serializable {

    private String passwordOrigin;
    private String passwordNew;

    public String getPasswordOrigin() {
        return passwordOrigin;
    }

    public void setPasswordOrigin(String passwordOrigin) {
        this.passwordOrigin = passwordOrigin;
    }

    public String getPasswordNew() {
        return passwordNew;
    }

    public void setPasswordNew(String passwordNew) {
        this.passwordNew = passwordNew;
    }
}
