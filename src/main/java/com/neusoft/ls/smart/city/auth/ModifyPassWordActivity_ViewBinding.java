/*
 * Connects ModifyPassWordActivity's nineteen view fields to its layout and clears them again. The
 * one-argument constructor roots the lookup at the window's decor view, so every id is searched
 * across the whole activity; the two-argument form accepts any root. unbind nulls every field and
 * the activity reference.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // The content view must already be set, or the decor view holds none of these ids and the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the message names the
    // field, such as field 'ivBack'.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_setting_refresh is bound as an ImageView, so the layout must declare that id on an
    // ImageView.
    target.tvSettingRefresh = Utils.findRequiredViewAsType(source, R.id.tv_setting_refresh, "field 'tvSettingRefresh'", ImageView.class);
    // Each of the three password fields, old, new and new-again, binds the same four views: an
    // input, a clear icon, a focus line and a container.
    target.editOldPasswd = Utils.findRequiredViewAsType(source, R.id.editOldPasswd, "field 'editOldPasswd'", EditText.class);
    target.imageClearOldPasswd = Utils.findRequiredViewAsType(source, R.id.imageClearOldPasswd, "field 'imageClearOldPasswd'", ImageView.class);
    // Focus lines are plain View fields, so findRequiredView is used without a cast.
    target.vOldPasswdFocusLine = Utils.findRequiredView(source, R.id.vOldPasswdFocusLine, "field 'vOldPasswdFocusLine'");
    target.llPasswdOld = Utils.findRequiredViewAsType(source, R.id.llPasswdOld, "field 'llPasswdOld'", LinearLayout.class);
    target.editNewPasswd = Utils.findRequiredViewAsType(source, R.id.editNewPasswd, "field 'editNewPasswd'", EditText.class);
    target.imageClearNewPasswd = Utils.findRequiredViewAsType(source, R.id.imageClearNewPasswd, "field 'imageClearNewPasswd'", ImageView.class);
    target.vPasswdFocusLine = Utils.findRequiredView(source, R.id.vPasswdFocusLine, "field 'vPasswdFocusLine'");
    target.llNewPasswd = Utils.findRequiredViewAsType(source, R.id.llNewPasswd, "field 'llNewPasswd'", LinearLayout.class);
    target.editNewPasswdAgain = Utils.findRequiredViewAsType(source, R.id.editNewPasswdAgain, "field 'editNewPasswdAgain'", EditText.class);
    target.imageClearNewPasswdAgain = Utils.findRequiredViewAsType(source, R.id.imageClearNewPasswdAgain, "field 'imageClearNewPasswdAgain'", ImageView.class);
    target.vNewPasswdAgainFocusLine = Utils.findRequiredView(source, R.id.vNewPasswdAgainFocusLine, "field 'vNewPasswdAgainFocusLine'");
    target.llNewPasswdAgain = Utils.findRequiredViewAsType(source, R.id.llNewPasswdAgain, "field 'llNewPasswdAgain'", LinearLayout.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'btnComplete'", Button.class);
    target.llEyeOld = Utils.findRequiredViewAsType(source, R.id.ll_eyeOld, "field 'llEyeOld'", LinearLayout.class);
    target.llEyeNew = Utils.findRequiredViewAsType(source, R.id.ll_eyeNew, "field 'llEyeNew'", LinearLayout.class);
    target.llEyeAgain = Utils.findRequiredViewAsType(source, R.id.ll_eyeAgain, "field 'llEyeAgain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity keeps no references to these views after unbinding.
    target.ivBack = null;
    target.title = null;
    target.tvSettingRefresh = null;
    target.editOldPasswd = null;
    target.imageClearOldPasswd = null;
    target.vOldPasswdFocusLine = null;
    target.llPasswdOld = null;
    target.editNewPasswd = null;
    target.imageClearNewPasswd = null;
    target.vPasswdFocusLine = null;
    target.llNewPasswd = null;
    target.editNewPasswdAgain = null;
    target.imageClearNewPasswdAgain = null;
    target.vNewPasswdAgainFocusLine = null;
    target.llNewPasswdAgain = null;
    target.btnComplete = null;
    target.llEyeOld = null;
    target.llEyeNew = null;
    target.llEyeAgain = null;
  }
}
