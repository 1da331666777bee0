/*
 * Cancel-button listener for the register/bind screen that first tells the screen's agent about
 * the cancel and then closes the screen, with both steps inside the monitoring agent's click enter
 * and exit calls.
 */
package com.neusoft.si.lvlogin.lib.inspay.register;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 注册/绑定界面取消按钮事件侦听器
 */
@NBSInstrumented
class RegisterCancelListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this.activity.agent.onCancel();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
