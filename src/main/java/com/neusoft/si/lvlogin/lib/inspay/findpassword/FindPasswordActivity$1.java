/*
 * Click listener bound to a FindPasswordActivity that closes that activity when clicked. The
 * finish call is placed between the NBS instrumentation enter and exit hooks.
 */
package com.neusoft.si.lvlogin.lib.inspay.findpassword;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FindPasswordActivity$1 implements View.OnClickListener {
   final FindPasswordActivity this$0;

   FindPasswordActivity$1(FindPasswordActivity activity) {
      this$0 = activity;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // Nothing else is done on click, so leaving this screen goes back to whatever is below it in
      // the task.
      this$0.finish();
      NBSActionInstrumentation.onClickEventExit();
   }
}
