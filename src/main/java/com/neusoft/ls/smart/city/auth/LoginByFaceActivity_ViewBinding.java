/*
 * Binds nine views of LoginByFaceActivity and sends taps on four buttons to a single onClick(View)
 * handler through debouncing listeners. Each clickable view is stored in its own private field
 * before its listener is attached, so unbind can later detach every listener. unbind first clears
 * the target reference, then the nine activity fields, then the four listeners. The one-argument
 * constructor looks views up from the window's decor view, so the layout must already be set when
 * it runs.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class LoginByFaceActivity_ViewBinding implements Unbinder {
    private LoginByFaceActivity target;

    private View view7f090056;
    private View view7f09005c;
    private View view7f090052;
    private View view7f090054;

    @UiThread
    public LoginByFaceActivity_ViewBinding(LoginByFaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByFaceActivity_ViewBinding(final LoginByFaceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with a message naming the field, if the id is missing from
        // the layout or the view has a different type.
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
        target.imageClearAccountId = Utils.findRequiredViewAsType(source, R.id.imageClearAccountId, "field 'imageClearAccountId'", ImageView.class);
        // Bound as a plain View with no cast, so any view type in the layout is accepted.
        target.vAccountIdFocusLine = Utils.findRequiredView(source, R.id.vAccountIdFocusLine, "field 'vAccountIdFocusLine'");
        target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rlMobile, "field 'rlMobile'", RelativeLayout.class);
        // The clickable buttons are found once as View, stored cast into the activity field, and
        // kept uncast in a private field for unbind.
        view = Utils.findRequiredView(source, R.id.btnLoginByAccountId, "field 'btnLoginByAccountId' and method 'onClick'");
        target.btnLoginByAccountId = Utils.castView(view, R.id.btnLoginByAccountId, "field 'btnLoginByAccountId'", Button.class);
        view7f090056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four buttons pass the tapped view, so onClick can tell them apart, for
                // example by comparing v.getId() with each button's id.
                target.onClick(v);
            }
        });
        // Like vAccountIdFocusLine, centerFlag is taken as a plain View without a type check.
        target.centerFlag = Utils.findRequiredView(source, R.id.centerFlag, "field 'centerFlag'");
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        view7f09005c = view;
        // Because debouncing is shared across listeners, a tap on btnRegister right after one on
        // btnLoginByAccountId may be ignored until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnForgotPasswd, "field 'btnForgotPasswd' and method 'onClick'");
        target.btnForgotPasswd = Utils.castView(view, R.id.btnForgotPasswd, "field 'btnForgotPasswd'", Button.class);
        view7f090052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        view7f090054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByFaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind throws before any field is touched.
        this.target = null;

        target.editMobile = null;
        target.imageClearAccountId = null;
        target.vAccountIdFocusLine = null;
        target.rlMobile = null;
        target.btnLoginByAccountId = null;
        target.centerFlag = null;
        target.btnRegister = null;
        target.btnForgotPasswd = null;
        target.btnLogin = null;

        // Each listener is removed through the private field, because the matching activity fields
        // were nulled above; this drops the listeners' references to the activity.
        view7f090056.setOnClickListener(null);
        view7f090056 = null;
        view7f09005c.setOnClickListener(null);
        view7f09005c = null;
        view7f090052.setOnClickListener(null);
        view7f090052 = null;
        view7f090054.setOnClickListener(null);
        view7f090054 = null;
    }
}
