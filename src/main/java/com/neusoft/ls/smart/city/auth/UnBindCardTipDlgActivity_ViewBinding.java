/*
 * Finds the tip text and the close and action buttons in an UnBindCardTipDlgActivity's layout and
 * assigns them to the activity's fields. It throws if any id is missing or has another widget
 * type. No listeners are attached, and unbind nulls the three fields again.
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

public class UnBindCardTipDlgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a repeated unbind call is detected and
   * rejected with an exception.
   */
  private UnBindCardTipDlgActivity target;

  @UiThread
  public UnBindCardTipDlgActivity_ViewBinding(UnBindCardTipDlgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindCardTipDlgActivity_ViewBinding(UnBindCardTipDlgActivity target, View source) {
    this.target = target;

    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tipContent, "field 'tipContent'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindCardTipDlgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipContent = null;
    target.btnClose = null;
    target.btnAction = null;
  }
}
