package com.neusoft.si.lvrip.lib.event;

/**
 * Asks the open RIP screens to close; type "FinishAll" closes all of them.
 */
public class WithdrawRipEvent {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
