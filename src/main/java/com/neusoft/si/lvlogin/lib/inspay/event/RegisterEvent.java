/*
 * Event object holding one boolean, isRegd, that is read and set through plain accessors.
 */
package com.neusoft.si.lvlogin.lib.inspay.event;

public class RegisterEvent {
    private boolean isRegd;

    public boolean isRegd() {
        return isRegd;
    }

    public void setRegd(boolean regd) {
        isRegd = regd;
    }
}
