package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of UnBindCardInf.unbindCard.
 */
public class UnbindCardResEntity implements Serializable {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
