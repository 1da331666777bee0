/*
 * Holds three string properties with getters and setters. LiaoYangReceiver fills it by decoding a
 * notification's extra JSON and posts it on the default EventBus.
 */
package com.neusoft.ls.base.push;

/**
 * Description:新的消息
 */

public class NewMessageEvent {
    private String msg_id;
    private String pushType;
    private String target;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
