/*
 * Carries an int reason code fixed at construction; nothing changes it later.
 */
package com.neusoft.si.global.event;

/**
 * 需要重新登录(认证)，msg为原因码
 */
public class RipReLoginEvent {

    private int msg;

    public RipReLoginEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
