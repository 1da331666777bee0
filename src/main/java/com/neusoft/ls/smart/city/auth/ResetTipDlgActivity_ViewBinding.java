/*
 * Looks up the tip text and the close and action buttons by id in a ResetTipDlgActivity's layout
 * and stores them on the activity. No listeners are attached here, so any click handling for these
 * buttons is set up elsewhere. A view that is missing, or that has another type, makes the
 * constructor fail.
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

public class ResetTipDlgActivity_ViewBinding implements Unbinder {
  private ResetTipDlgActivity target;

  @UiThread
  public ResetTipDlgActivity_ViewBinding(ResetTipDlgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetTipDlgActivity_ViewBinding(ResetTipDlgActivity target, View source) {
    this.target = target;

    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tipContent, "field 'tipContent'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetTipDlgActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields on a
    // dead activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipContent = null;
    target.btnClose = null;
    target.btnAction = null;
  }
}
