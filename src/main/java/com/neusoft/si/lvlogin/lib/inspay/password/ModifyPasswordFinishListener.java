/*
 * Click listener for the modify-password screen that closes the given activity, with the close
 * wrapped in the monitoring agent's click enter and exit calls so the tap is recorded as one
 * action.
 */
package com.neusoft.si.lvlogin.lib.inspay.password;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 修改密码取消按钮事件侦听器
 */
@NBSInstrumented
class ModifyPasswordFinishListener implements View.OnClickListener {

    final ModifyPasswordActivity activity;

    ModifyPasswordFinishListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
