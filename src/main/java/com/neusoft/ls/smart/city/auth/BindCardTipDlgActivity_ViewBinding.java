/*
 * Connects BindCardTipDlgActivity's fields to views in its layout and clears them again in unbind.
 * The one-argument constructor uses the window's decor view as the lookup root. Each lookup fails
 * with an exception naming the field if the id is absent. unbind nulls both the target reference
 * and the three fields, so a second call throws.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class BindCardTipDlgActivity_ViewBinding implements Unbinder {
    private BindCardTipDlgActivity target;

    @UiThread
    public BindCardTipDlgActivity_ViewBinding(BindCardTipDlgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindCardTipDlgActivity_ViewBinding(BindCardTipDlgActivity target, View source) {
        this.target = target;

        target.tipContent = Utils.findRequiredViewAsType(source, R.id.tipContent, "field 'tipContent'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindCardTipDlgActivity target = this.target;
        // A second unbind finds target already null and throws, which catches double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipContent = null;
        target.btnClose = null;
        target.btnAction = null;
    }
}
