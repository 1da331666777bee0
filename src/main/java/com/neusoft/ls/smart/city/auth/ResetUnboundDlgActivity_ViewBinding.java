/*
 * Stores five views of a ResetUnboundDlgActivity's layout on the activity: the tip text, the close
 * and action buttons, a verification-code input and the get-code button. The constructor fails at
 * the first id that is absent or of the wrong type, and no click listeners are attached here.
 * unbind nulls the same fields and can run only once.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class ResetUnboundDlgActivity_ViewBinding implements Unbinder {
  private ResetUnboundDlgActivity target;

  @UiThread
  public ResetUnboundDlgActivity_ViewBinding(ResetUnboundDlgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetUnboundDlgActivity_ViewBinding(ResetUnboundDlgActivity target, View source) {
    this.target = target;

    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tipContent, "field 'tipContent'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    // Each view is cast to its field's type, here EditText, so a layout element of another widget
    // class under this id makes the lookup fail.
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.editVerifyCode, "field 'editVerifyCode'", EditText.class);
    target.buttonGetCode = Utils.findRequiredViewAsType(source, R.id.buttonGetCode, "field 'buttonGetCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetUnboundDlgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipContent = null;
    target.btnClose = null;
    target.btnAction = null;
    target.editVerifyCode = null;
    target.buttonGetCode = null;
  }
}
