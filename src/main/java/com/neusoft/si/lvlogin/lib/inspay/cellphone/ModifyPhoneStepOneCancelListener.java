/*
 * Handles the cancel tap on the first phone-change screen. It tells the agent stored in
 * ModifyPhoneManager to cancel, then closes the screen, with both steps wrapped in click-tracing
 * enter and exit calls.
 */
package com.neusoft.si.lvlogin.lib.inspay.cellphone;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.si.lvlogin.lib.inspay.cellphone.manager.ModifyPhoneManager;

/**
 * 第一步取消点击事件监听器
 */
@NBSInstrumented
class ModifyPhoneStepOneCancelListener implements View.OnClickListener {
    final ModifyPhoneStepOneActivity activity;

    ModifyPhoneStepOneCancelListener(ModifyPhoneStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Reads the agent stored by the most recent ModifyPhoneManager.run call.
        ModifyPhoneManager.getAgent().onCancel();
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
