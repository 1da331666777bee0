/*
 * Callback for phone input: execute is required, onCancel optional and empty.
 */
package com.neusoft.si.lvlogin.lib.inspay.input.agent;

/**
 * 输入手机
 */

public abstract class InputPhoneAgent {
    public void onCancel() {
    }

    public abstract void execute();
}
