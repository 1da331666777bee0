/*
 * Click listener for FindPassByFaceSettingActivity, run between the NBS click hooks. It runs the
 * agent held by FindPasswordManager, calls the activity's turn2CommResult, and then closes the
 * activity.
 */
package com.neusoft.si.lvlogin.lib.inspay.findpassword;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.manager.FindPasswordManager;

@NBSInstrumented
class FindPassByFaceSettingActivity$1 implements View.OnClickListener {
   final FindPassByFaceSettingActivity this$0;

   FindPassByFaceSettingActivity$1(FindPassByFaceSettingActivity activity) {
      this$0 = activity;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      FindPasswordManager.getAgent().execute();
      // Called before finish, so it runs while the activity has not yet been finished.
      this$0.turn2CommResult();
      this$0.finish();
      NBSActionInstrumentation.onClickEventExit();
   }
}
