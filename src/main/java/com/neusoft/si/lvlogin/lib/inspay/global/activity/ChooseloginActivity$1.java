/*
 * Listener that finishes the given ChooseloginActivity when its view is clicked, wrapped in the
 * NBS click instrumentation.
 */
package com.neusoft.si.lvlogin.lib.inspay.global.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** Click listener that closes the activity */
@NBSInstrumented
class ChooseloginActivity$1 implements View.OnClickListener
{
    /** The activity to finish on click */
    final ChooseloginActivity activity;

    ChooseloginActivity$1(ChooseloginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View notUsed)
    {
        // Enter and exit bracket the finish call so the instrumentation records the whole click.
        NBSActionInstrumentation.onClickEventEnter(notUsed,this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
