/*
 * On confirm, passes the click to the listener held in the CertConfigProxy run configuration, if
 * one is set, and then finishes the certification screen.
 */
package com.neusoft.si.lvlogin.lib.inspay.certification;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.si.lvlogin.lib.inspay.certification.config.proxy.CertConfigProxy;

/**
 * 点击事件监听器，先回调配置中的点击监听，再关闭页面
 */
@NBSInstrumented
class CertConfirmClickListener implements View.OnClickListener {
    final CertActivity activity;

    CertConfirmClickListener(CertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The run configuration comes from the process-wide CertConfigProxy singleton, so
        // setRunConfig must have been called before this click.
        if (CertConfigProxy.getInstance().getRunConfig().getClickListener() != null) {
            CertConfigProxy.getInstance().getRunConfig().getClickListener().onClick(v);
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
