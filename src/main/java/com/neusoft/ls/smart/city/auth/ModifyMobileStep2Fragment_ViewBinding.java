/*
 * Connects ModifyMobileStep2Fragment's @BindView fields to the views under a given root and later
 * clears them. The constructor looks up each id under the source view and assigns the matching
 * field. unbind nulls the same fields and drops the fragment reference.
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
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class ModifyMobileStep2Fragment_ViewBinding implements Unbinder {
  private ModifyMobileStep2Fragment target;

  @UiThread
  public ModifyMobileStep2Fragment_ViewBinding(ModifyMobileStep2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field. So the layout must contain all nine ids with matching view types.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.imageClearMobile = Utils.findRequiredViewAsType(source, R.id.imageClearMobile, "field 'imageClearMobile'", ImageView.class);
    // The focus lines are plain View fields, so findRequiredView is used without a cast.
    target.vMobileFocusLine = Utils.findRequiredView(source, R.id.vMobileFocusLine, "field 'vMobileFocusLine'");
    target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rlMobile, "field 'rlMobile'", RelativeLayout.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.editVerifyCode, "field 'editVerifyCode'", EditText.class);
    target.buttonGetCode = Utils.findRequiredViewAsType(source, R.id.buttonGetCode, "field 'buttonGetCode'", Button.class);
    target.vVerifyCodeFocusLine = Utils.findRequiredView(source, R.id.vVerifyCodeFocusLine, "field 'vVerifyCodeFocusLine'");
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.llVerifyCode, "field 'llVerifyCode'", LinearLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMobileStep2Fragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.imageClearMobile = null;
    target.vMobileFocusLine = null;
    target.rlMobile = null;
    target.editVerifyCode = null;
    target.buttonGetCode = null;
    target.vVerifyCodeFocusLine = null;
    target.llVerifyCode = null;
    target.next = null;
  }
}
