/*
 * Binds the first reset-password step's mobile and ID-number inputs, clear icons, focus lines,
 * containers and complete button into the fragment's fields. Debounced clicks on the complete
 * button go to the fragment's no-argument onClick. There is no window-based constructor, so the
 * caller supplies the fragment's inflated root view, and lookups search only under it. unbind
 * clears the fields and the listener, and throws if called twice.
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

public class ResetPasswordStep1Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep1Fragment target;

  private View completeView;

  @UiThread
  public ResetPasswordStep1Fragment_ViewBinding(final ResetPasswordStep1Fragment target,
      View source) {
    this.target = target;

    View view;
    target.editRegMobile = Utils.findRequiredViewAsType(source, R.id.editRegMobile, "field 'editRegMobile'", EditText.class);
    target.imageClearRegMobile = Utils.findRequiredViewAsType(source, R.id.imageClearRegMobile, "field 'imageClearRegMobile'", ImageView.class);
    // Focus lines are plain Views, so no type check is made on them.
    target.vPasswdFocusLine = Utils.findRequiredView(source, R.id.vPasswdFocusLine, "field 'vPasswdFocusLine'");
    target.llRegMobile = Utils.findRequiredViewAsType(source, R.id.llRegMobile, "field 'llRegMobile'", LinearLayout.class);
    target.editIdNo = Utils.findRequiredViewAsType(source, R.id.editIdNo, "field 'editIdNo'", EditText.class);
    target.imageClearIdNo = Utils.findRequiredViewAsType(source, R.id.imageClearIdNo, "field 'imageClearIdNo'", ImageView.class);
    target.vNewPasswdAgainFocusLine = Utils.findRequiredView(source, R.id.vNewPasswdAgainFocusLine, "field 'vNewPasswdAgainFocusLine'");
    target.llRegIdNo = Utils.findRequiredViewAsType(source, R.id.llRegIdNo, "field 'llRegIdNo'", LinearLayout.class);
    // Fetched untyped first because the view is both a field and the listener host; castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    completeView = view;
    // Debounced: a second tap before the next frame is dropped, so one burst of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordStep1Fragment target = this.target;
    // A repeated unbind throws because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRegMobile = null;
    target.imageClearRegMobile = null;
    target.vPasswdFocusLine = null;
    target.llRegMobile = null;
    target.editIdNo = null;
    target.imageClearIdNo = null;
    target.vNewPasswdAgainFocusLine = null;
    target.llRegIdNo = null;
    target.complete = null;

    // Removes the listener that captured the fragment, so the button no longer keeps the fragment
    // reachable.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
