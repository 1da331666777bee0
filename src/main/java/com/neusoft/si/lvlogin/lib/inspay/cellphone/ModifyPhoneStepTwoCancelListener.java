/*
 * Handles the cancel tap on the second phone-change screen in the same way as the first step's
 * listener. It notifies the shared agent's onCancel, then finishes the held activity, between
 * click-tracing enter and exit calls.
 */
package com.neusoft.si.lvlogin.lib.inspay.cellphone;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.si.lvlogin.lib.inspay.cellphone.manager.ModifyPhoneManager;

/**
 * 第二步取消点击事件监听器
 */
@NBSInstrumented
class ModifyPhoneStepTwoCancelListener implements View.OnClickListener {
    final ModifyPhoneStepTwoActivity activity;

    ModifyPhoneStepTwoCancelListener(ModifyPhoneStepTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both step listeners reach the same static agent, so a cancel at either step goes to one
        // callback.
        ModifyPhoneManager.getAgent().onCancel();
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
