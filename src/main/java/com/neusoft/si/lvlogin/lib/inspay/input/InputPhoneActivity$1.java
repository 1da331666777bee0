/*
 * Listener that, on a click, tells the phone-input agent held by InputPhoneManager that input was
 * cancelled and then finishes the activity.
 */
package com.neusoft.si.lvlogin.lib.inspay.input;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.si.lvlogin.lib.inspay.input.manager.InputPhoneManager;

/** Click listener that cancels phone input and closes the activity */
@NBSInstrumented
class InputPhoneActivity$1 implements View.OnClickListener
{
    /** The activity to finish on click */
    final InputPhoneActivity activity;

    InputPhoneActivity$1(InputPhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View notUsed)
    {
        NBSActionInstrumentation.onClickEventEnter(notUsed,this);
        // The cancel hook runs before finish, so the agent learns of it while the activity still
        // exists.
        InputPhoneManager.getAgent().onCancel();
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
