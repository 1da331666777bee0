/*
 * Binds a SetPayPwdActivity's views by id onto the activity and sends taps on both the next button
 * and the protocol text to one onClick(View). That method gets the tapped view, so it can tell the
 * two apart. Views are looked up under the given root, or under the window's decor view for the
 * one-argument constructor. A missing or mistyped view makes construction fail. unbind clears the
 * eight fields, then detaches both listeners, and may be called once.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.base.ui.passwd.GridPasswordView;
import com.neusoft.ls.smart.city.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View viewNext;

  /**
   * Each view that has a listener is held here as well as on the activity, so unbind can still
   * reach it after nulling the activity's fields.
   */
  private View viewProtocol;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio button gets no listener here; only the next and protocol views report taps.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onClick'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    viewProtocol = view;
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
    SetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvSettingRefresh = null;
    target.editPasswd = null;
    target.editPasswdAgain = null;
    target.next = null;
    target.radioButton = null;
    target.protocol = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so these
    // views no longer reference it.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
