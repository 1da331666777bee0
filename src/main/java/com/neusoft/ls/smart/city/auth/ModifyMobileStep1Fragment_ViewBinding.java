/*
 * Binds the first mobile-change fragment's views to its fields and wires its next button to the
 * fragment's no-argument onClick. The caller passes the fragment's root view, and every id is
 * resolved under that root. The button is also kept locally so unbind can detach its listener
 * after the fields are cleared; unbind works once and throws on a repeat.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class ModifyMobileStep1Fragment_ViewBinding implements Unbinder {
    private ModifyMobileStep1Fragment target;

    private View view7f090019;

    /**
     * There is no one-argument form, because a fragment has no window of its own; the root passed
     * in must already hold every id below.
     */
    @UiThread
    public ModifyMobileStep1Fragment_ViewBinding(final ModifyMobileStep1Fragment target, View source) {
        this.target = target;

        View view;
        target.txtLabelCurrentMobile = Utils.findRequiredViewAsType(source, R.id.txtLabelCurrentMobile, "field 'txtLabelCurrentMobile'", TextView.class);
        target.txtCurrentMobile = Utils.findRequiredViewAsType(source, R.id.txtCurrentMobile, "field 'txtCurrentMobile'", TextView.class);
        target.vIdNoFocusLine = Utils.findRequiredView(source, R.id.vIdNoFocusLine, "field 'vIdNoFocusLine'");
        target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rlMobile, "field 'rlMobile'", RelativeLayout.class);
        // A missing view or one of the wrong type throws IllegalStateException that names the
        // field.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        view7f090019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the activity bindings, the clicked view is not passed on, since the
                // fragment's handler takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyMobileStep1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this first makes any later call hit the check above and throw.
        this.target = null;

        target.txtLabelCurrentMobile = null;
        target.txtCurrentMobile = null;
        target.vIdNoFocusLine = null;
        target.rlMobile = null;
        target.next = null;

        // Removes the listener that holds the fragment, so the button no longer keeps it
        // reachable.
        view7f090019.setOnClickListener(null);
        view7f090019 = null;
    }
}
