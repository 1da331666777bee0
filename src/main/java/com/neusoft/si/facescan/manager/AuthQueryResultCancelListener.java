/*
 * Cancel click handler for AuthQueryResultActivity: it tells the activity's FaceScanAgent that the
 * user cancelled, then finishes the activity. The NBS enter and exit calls wrap the handler for
 * click instrumentation.
 */
package com.neusoft.si.facescan.manager;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AuthQueryResultCancelListener implements View.OnClickListener {
  final AuthQueryResultActivity activity;

  AuthQueryResultCancelListener(AuthQueryResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    activity.agent.onCancel();
    activity.finish();
    NBSActionInstrumentation.onClickEventExit();
  }
}
