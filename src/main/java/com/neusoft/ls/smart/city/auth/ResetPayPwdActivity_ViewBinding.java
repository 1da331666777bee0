/*
 * Connects a ResetPayPwdActivity to its layout: each tagged view is looked up by id, cast to the
 * field's type and stored on the activity, and taps on the next button go to the activity's
 * no-argument onClick. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set. The two-argument form searches any given root.
 * unbind releases everything once, and a second call throws.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.base.ui.passwd.GridPasswordView;
import com.neusoft.ls.smart.city.R;

public class ResetPayPwdActivity_ViewBinding implements Unbinder {
  private ResetPayPwdActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the activity's next field has
   * been cleared.
   */
  private View viewNext;

  @UiThread
  public ResetPayPwdActivity_ViewBinding(ResetPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPayPwdActivity_ViewBinding(final ResetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSettingRefresh = Utils.findRequiredViewAsType(source, R.id.tv_setting_refresh, "field 'tvSettingRefresh'", ImageView.class);
    target.editPasswd = Utils.findRequiredViewAsType(source, R.id.editPasswd, "field 'editPasswd'", GridPasswordView.class);
    target.editPasswdAgain = Utils.findRequiredViewAsType(source, R.id.editPasswdAgain, "field 'editPasswdAgain'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    // The debouncing listener drops further taps that arrive before it re-arms, so a quick double
    // tap reaches onClick once.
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
    ResetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvSettingRefresh = null;
    target.editPasswd = null;
    target.editPasswdAgain = null;
    target.next = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
