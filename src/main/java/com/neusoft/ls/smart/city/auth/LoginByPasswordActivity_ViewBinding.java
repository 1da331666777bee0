/*
 * Binds the password-login activity's views to its fields and routes clicks on four of them to its
 * single onClick handler. The constructor looks up every view by id and assigns it to a field on
 * the target. For each clickable view it also keeps the view in a local field of its own and
 * attaches a debouncing listener. unbind must be called exactly once. It clears the target's
 * fields, then detaches those listeners.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class LoginByPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind call; a later call sees null and throws, so a second unbind
     * is an error.
     */
    private LoginByPasswordActivity target;

    /**
     * Each of these holds a clickable view so unbind can still reach it and detach its listener
     * after the target's fields are cleared.
     */
    private View view7f09001a;
    private View view7f090026;
    private View view7f090029;
    private View view7f090075;

    @UiThread
    public LoginByPasswordActivity_ViewBinding(LoginByPasswordActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window; the content view must already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByPasswordActivity_ViewBinding(final LoginByPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException, naming the field, when the id is absent
        // or the view is not of the given type, so binding fails at once instead of leaving a null
        // field.
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
        target.imageClearAccountId = Utils.findRequiredViewAsType(source, R.id.imageClearAccountId, "field 'imageClearAccountId'", ImageView.class);
        target.vAccountIdFocusLine = Utils.findRequiredView(source, R.id.vAccountIdFocusLine, "field 'vAccountIdFocusLine'");
        target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rlMobile, "field 'rlMobile'", RelativeLayout.class);
        target.editPasswd = Utils.findRequiredViewAsType(source, R.id.editPasswd, "field 'editPasswd'", EditText.class);
        target.imageClearPasswd = Utils.findRequiredViewAsType(source, R.id.imageClearPasswd, "field 'imageClearPasswd'", ImageView.class);
        target.vPasswdFocusLine = Utils.findRequiredView(source, R.id.vPasswdFocusLine, "field 'vPasswdFocusLine'");
        target.llPasswd = Utils.findRequiredViewAsType(source, R.id.llPasswd, "field 'llPasswd'", LinearLayout.class);
        // The view is found once, then cast into the field and given the listener; the description
        // names both the field and onClick, so a missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
        target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
        view7f09001a = view;
        // All four listeners call the same onClick with the clicked view, so the target must tell
        // them apart by view; a tap on btnRegister, for example, arrives as p0 equal to that
        // button. The debouncing base ignores further clicks until it re-arms on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.centerFlag = Utils.findRequiredView(source, R.id.centerFlag, "field 'centerFlag'");
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        view7f090026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnForgotPasswd, "field 'btnForgotPasswd' and method 'onClick'");
        target.btnForgotPasswd = Utils.castView(view, R.id.btnForgotPasswd, "field 'btnForgotPasswd'", Button.class);
        view7f090029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llImageFaceWay, "field 'llImageFaceWay' and method 'onClick'");
        target.llImageFaceWay = Utils.castView(view, R.id.llImageFaceWay, "field 'llImageFaceWay'", LinearLayout.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llEye = Utils.findRequiredViewAsType(source, R.id.ll_eye, "field 'llEye'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local and nulls the field before any other work, which is what
        // makes a repeated call throw.
        LoginByPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMobile = null;
        target.imageClearAccountId = null;
        target.vAccountIdFocusLine = null;
        target.rlMobile = null;
        target.editPasswd = null;
        target.imageClearPasswd = null;
        target.vPasswdFocusLine = null;
        target.llPasswd = null;
        target.btnNextStep = null;
        target.centerFlag = null;
        target.btnRegister = null;
        target.btnForgotPasswd = null;
        target.llImageFaceWay = null;
        target.llEye = null;

        // Each anonymous listener captures the activity, so removing it stops a surviving view
        // from keeping the activity reachable.
        view7f09001a.setOnClickListener(null);
        view7f09001a = null;
        view7f090026.setOnClickListener(null);
        view7f090026 = null;
        view7f090029.setOnClickListener(null);
        view7f090029 = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
    }
}
