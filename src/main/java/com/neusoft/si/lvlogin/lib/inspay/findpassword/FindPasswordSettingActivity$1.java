/*
 * Click listener for FindPasswordSettingActivity, run between the NBS click hooks. It tells the
 * agent held by FindPasswordManager that the flow was cancelled, then closes the activity.
 */
package com.neusoft.si.lvlogin.lib.inspay.findpassword;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.manager.FindPasswordManager;

@NBSInstrumented
class FindPasswordSettingActivity$1 implements View.OnClickListener {
   final FindPasswordSettingActivity this$0;

   FindPasswordSettingActivity$1(FindPasswordSettingActivity activity) {
      this$0 = activity;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // onCancel does nothing in the base FindPasswordAgent, so only agents that override it react
      // here.
      FindPasswordManager.getAgent().onCancel();
      this$0.finish();
      NBSActionInstrumentation.onClickEventExit();
   }
}
