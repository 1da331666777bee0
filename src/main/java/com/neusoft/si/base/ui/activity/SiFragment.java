/*
 * Base platform fragment that reports its lifecycle to the NBS tracing agent, keyed by the runtime
 * class name. It starts tracing in onCreate, opens a session in onStart and closes it in onPause.
 * It also sends MobclickAgent page start and end events, named by pageTitle.
 */
package com.neusoft.si.base.ui.activity;

import android.app.Fragment;
import android.os.Bundle;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.behavior.IInitFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 所属Fragment的基类
 */
@NBSInstrumented
public abstract class SiFragment extends Fragment implements IInitFragment {

    /**
     * Public field for the instrumentation agent. Nothing shown here reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    private String pageTitle;
    protected void setPageTitle(String pageTitle){
        this.pageTitle=pageTitle;
    }
    @Override
    public void onPause() {
        //要在这里设置fragment生命周期结束
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        // The session is closed ahead of super.onPause, mirroring onStart, which opens it before
        // super.onStart.
        super.onPause();

        // Only when a subclass has set a non-empty title through setPageTitle.
        if (StrUtil.isNotEmpty(pageTitle)){
            MobclickAgent.onPageEnd(pageTitle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (StrUtil.isNotEmpty(pageTitle)){
            MobclickAgent.onPageStart(pageTitle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so it covers the framework's own creation work as
        // well.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}
