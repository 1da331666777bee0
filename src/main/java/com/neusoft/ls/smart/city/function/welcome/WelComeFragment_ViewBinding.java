/*
 * Fills five view fields of a WelComeFragment from a root view and clears them again on unbind.
 * There is no one-argument constructor, so the caller supplies the fragment's inflated view as
 * source. Each lookup both finds and casts, throwing if an id is missing or the view has another
 * type.
 */
package com.neusoft.ls.smart.city.function.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class WelComeFragment_ViewBinding implements Unbinder {
    private WelComeFragment target;

    @UiThread
    public WelComeFragment_ViewBinding(WelComeFragment target, View source) {
        this.target = target;

        target.imgGuide = Utils.findRequiredViewAsType(source, R.id.imgGuide, "field 'imgGuide'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.llIndicator = Utils.findRequiredViewAsType(source, R.id.llIndicator, "field 'llIndicator'", LinearLayout.class);
        target.btnGo = Utils.findRequiredViewAsType(source, R.id.btnGo, "field 'btnGo'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be nulled after this.target is cleared, which
        // marks the binding as done.
        WelComeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgGuide = null;
        target.title = null;
        target.title2 = null;
        target.llIndicator = null;
        target.btnGo = null;
    }
}
