/*
 * Binds the second reset-password step's new-password and repeat inputs, clear icons, focus lines,
 * containers, eye-toggle containers and complete button into the fragment's fields. Debounced
 * clicks on complete go to the fragment's no-argument onClick. The caller passes the fragment's
 * root view, and every lookup is required and typed, so a layout missing an id fails here with an
 * exception. unbind may run only once; it nulls the fields and detaches the listener.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class ResetPasswordStep2Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep2Fragment target;

  private View completeView;

  @UiThread
  public ResetPasswordStep2Fragment_ViewBinding(final ResetPasswordStep2Fragment target,
      View source) {
    this.target = target;

    View view;
    target.editNewPasswd = Utils.findRequiredViewAsType(source, R.id.editNewPasswd, "field 'editNewPasswd'", EditText.class);
    target.imageClearNewPasswd = Utils.findRequiredViewAsType(source, R.id.imageClearNewPasswd, "field 'imageClearNewPasswd'", ImageView.class);
    target.vPasswdFocusLine = Utils.findRequiredView(source, R.id.vPasswdFocusLine, "field 'vPasswdFocusLine'");
    target.llNewPasswd = Utils.findRequiredViewAsType(source, R.id.llNewPasswd, "field 'llNewPasswd'", LinearLayout.class);
    target.editNewPasswdAgain = Utils.findRequiredViewAsType(source, R.id.editNewPasswdAgain, "field 'editNewPasswdAgain'", EditText.class);
    target.imageClearNewPasswdAgain = Utils.findRequiredViewAsType(source, R.id.imageClearNewPasswdAgain, "field 'imageClearNewPasswdAgain'", ImageView.class);
    target.vNewPasswdAgainFocusLine = Utils.findRequiredView(source, R.id.vNewPasswdAgainFocusLine, "field 'vNewPasswdAgainFocusLine'");
    target.llNewPasswdAgain = Utils.findRequiredViewAsType(source, R.id.llNewPasswdAgain, "field 'llNewPasswdAgain'", LinearLayout.class);
    // Fetched untyped first because the same view is needed for the field and as the listener
    // host; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    completeView = view;
    // Debounced, so taps before the next frame are dropped and onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The eye containers get no listener here; any password-visibility toggling must be attached
    // by the fragment.
    target.llEye = Utils.findRequiredViewAsType(source, R.id.ll_eye, "field 'llEye'", LinearLayout.class);
    target.llEyeAgain = Utils.findRequiredViewAsType(source, R.id.ll_eyeAgain, "field 'llEyeAgain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordStep2Fragment target = this.target;
    // The first call nulls this.target before the fields are cleared, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNewPasswd = null;
    target.imageClearNewPasswd = null;
    target.vPasswdFocusLine = null;
    target.llNewPasswd = null;
    target.editNewPasswdAgain = null;
    target.imageClearNewPasswdAgain = null;
    target.vNewPasswdAgainFocusLine = null;
    target.llNewPasswdAgain = null;
    target.complete = null;
    target.llEye = null;
    target.llEyeAgain = null;

    // Detaching releases the listener's captured fragment reference.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
