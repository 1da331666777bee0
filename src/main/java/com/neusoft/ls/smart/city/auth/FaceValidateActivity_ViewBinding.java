/*
 * Wires the toFace view's clicks to FaceValidateActivity.onClick without storing the view in any
 * activity field. Only the private reference is kept, so unbind can remove the listener. A missing
 * toFace id makes binding throw at construction time.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class FaceValidateActivity_ViewBinding implements Unbinder {
    private FaceValidateActivity target;

    private View view7f0902da;

    @UiThread
    public FaceValidateActivity_ViewBinding(FaceValidateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceValidateActivity_ViewBinding(final FaceValidateActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method, because no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.toFace, "method 'onClick'");
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceValidateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a second unbind throws instead of silently doing nothing.
        this.target = null;

        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
    }
}
