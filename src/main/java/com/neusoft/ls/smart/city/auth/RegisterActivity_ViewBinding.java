/*
 * Finds the registration screen's views and stores them in RegisterActivity's fields. These are
 * the mobile, verification-code, password and repeat-password inputs with their clear icons, focus
 * lines and containers, plus the form's buttons, password rule texts and eye-toggle containers. No
 * listeners are attached here, so the activity has to wire its own click and text handling after
 * binding. Each lookup is required and typed, so a missing id or mismatched widget class throws
 * during construction. unbind only nulls the fields, and it throws if called twice.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The quoted names appear only in the exception message; which view is found depends only on
    // the R.id constant, and the cast on the class argument.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.imageClearMobile = Utils.findRequiredViewAsType(source, R.id.imageClearMobile, "field 'imageClearMobile'", ImageView.class);
    // Focus lines are typed as plain View, so no widget type check is made for them.
    target.vMobileFocusLine = Utils.findRequiredView(source, R.id.vMobileFocusLine, "field 'vMobileFocusLine'");
    target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rlMobile, "field 'rlMobile'", RelativeLayout.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.editVerifyCode, "field 'editVerifyCode'", EditText.class);
    // Bound as a field only; tapping it does nothing until the activity attaches its own listener.
    target.buttonGetCode = Utils.findRequiredViewAsType(source, R.id.buttonGetCode, "field 'buttonGetCode'", Button.class);
    target.vVerifyCodeFocusLine = Utils.findRequiredView(source, R.id.vVerifyCodeFocusLine, "field 'vVerifyCodeFocusLine'");
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.llVerifyCode, "field 'llVerifyCode'", LinearLayout.class);
    target.editPasswd = Utils.findRequiredViewAsType(source, R.id.editPasswd, "field 'editPasswd'", EditText.class);
    target.imageClearPasswd = Utils.findRequiredViewAsType(source, R.id.imageClearPasswd, "field 'imageClearPasswd'", ImageView.class);
    target.vPasswdFocusLine = Utils.findRequiredView(source, R.id.vPasswdFocusLine, "field 'vPasswdFocusLine'");
    target.llPasswd = Utils.findRequiredViewAsType(source, R.id.llPasswd, "field 'llPasswd'", LinearLayout.class);
    target.editPasswdAgain = Utils.findRequiredViewAsType(source, R.id.editPasswdAgain, "field 'editPasswdAgain'", EditText.class);
    target.imageClearPasswdAgain = Utils.findRequiredViewAsType(source, R.id.imageClearPasswdAgain, "field 'imageClearPasswdAgain'", ImageView.class);
    target.vPasswdAgainFocusLine = Utils.findRequiredView(source, R.id.vPasswdAgainFocusLine, "field 'vPasswdAgainFocusLine'");
    target.llPasswdAgain = Utils.findRequiredViewAsType(source, R.id.llPasswdAgain, "field 'llPasswdAgain'", LinearLayout.class);
    // Both buttons are bound without handlers, so navigation from them depends entirely on code in
    // the activity.
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    target.btnLoginByAccount = Utils.findRequiredViewAsType(source, R.id.btnLoginByAccount, "field 'btnLoginByAccount'", Button.class);
    target.txtRulePasswd = Utils.findRequiredViewAsType(source, R.id.txtRulePasswd, "field 'txtRulePasswd'", TextView.class);
    target.txtRulePasswdAgain = Utils.findRequiredViewAsType(source, R.id.txtRulePasswdAgain, "field 'txtRulePasswdAgain'", TextView.class);
    // The eye containers are plain LinearLayouts here; any show-password toggling is up to the
    // activity.
    target.llEye = Utils.findRequiredViewAsType(source, R.id.ll_eye, "field 'llEye'", LinearLayout.class);
    target.llEyeAgain = Utils.findRequiredViewAsType(source, R.id.ll_eyeAgain, "field 'llEyeAgain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The first call nulls this.target, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind; the activity must
    // not use these fields afterwards.
    target.editMobile = null;
    target.imageClearMobile = null;
    target.vMobileFocusLine = null;
    target.rlMobile = null;
    target.editVerifyCode = null;
    target.buttonGetCode = null;
    target.vVerifyCodeFocusLine = null;
    target.llVerifyCode = null;
    target.editPasswd = null;
    target.imageClearPasswd = null;
    target.vPasswdFocusLine = null;
    target.llPasswd = null;
    target.editPasswdAgain = null;
    target.imageClearPasswdAgain = null;
    target.vPasswdAgainFocusLine = null;
    target.llPasswdAgain = null;
    target.btnNextStep = null;
    target.btnLoginByAccount = null;
    target.txtRulePasswd = null;
    target.txtRulePasswdAgain = null;
    target.llEye = null;
    target.llEyeAgain = null;
  }
}
