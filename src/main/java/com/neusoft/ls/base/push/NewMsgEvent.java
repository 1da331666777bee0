/*
 * Carries the message text, the raw extra JSON string and a pushType for LiaoYangReceiver's
 * custom-message and opened-notification events. messageKey and extra are public fields that also
 * have accessors. action is set only by the constructor and has no accessor.
 */
package com.neusoft.ls.base.push;

public class NewMsgEvent {
    public static final String MESSAGE_ACTION = "MESSAGE_RECIEVER_ACTION";

    private String action;
    private String pushType;
    public String messageKey;
    public String extra;

    /**
     * Argument order is action, message, extra, pushType; the message text is stored in
     * messageKey.
     */
    public NewMsgEvent(String action, String msg, String extra, String pushType) {
        this.messageKey = msg;
        this.extra = extra;
        this.action = action;
        this.pushType = pushType;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}
