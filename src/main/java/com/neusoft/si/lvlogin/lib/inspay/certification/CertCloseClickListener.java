/*
 * Closes the certification screen on click by calling finish on the held CertActivity, between
 * click-tracing enter and exit calls. No callback from the run configuration is invoked.
 */
package com.neusoft.si.lvlogin.lib.inspay.certification;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CertCloseClickListener implements View.OnClickListener {
    final CertActivity activity;

    CertCloseClickListener(CertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
