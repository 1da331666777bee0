/*
 * Binds two views of BindEsscActivity and routes taps on the close view to its onViewClicked
 * method. The tapped view is also kept in a private field, so unbind can detach the listener after
 * the activity's own fields are cleared. Binding and unbinding must each happen once, in that
 * order.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class BindEsscActivity_ViewBinding implements Unbinder {
    private BindEsscActivity target;

    /**
     * Holds the close view separately from target.close so its listener can still be removed after
     * the target's fields are nulled.
     */
    private View view7f09008b;

    @UiThread
    public BindEsscActivity_ViewBinding(BindEsscActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindEsscActivity_ViewBinding(final BindEsscActivity target, View source) {
        this.target = target;

        View view;
        target.tvTobind = Utils.findRequiredViewAsType(source, R.id.tv_tobind, "field 'tvTobind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view7f09008b = view;
        // The debouncing listener ignores further clicks that arrive before the main thread
        // re-enables it, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindEsscActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTobind = null;
        target.close = null;

        // Removing the listener drops the anonymous class's hold on the activity, so the view no
        // longer keeps the activity alive.
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
