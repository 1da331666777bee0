/*
 * Binds the agreement screen's checkbox, description text, confirm button and tip layout to
 * BusAgreementActivity fields. Only the confirm button gets a debounced click listener, which
 * calls onClick(View). Unbind clears the fields and that listener, and a second call throws.
 */
package com.neusoft.ls.smart.city.function.bus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class BusAgreementActivity_ViewBinding implements Unbinder {
  private BusAgreementActivity target;

  /**
   * Holds the confirm button so unbind can detach its listener.
   */
  private View view2131296405;

  @UiThread
  public BusAgreementActivity_ViewBinding(BusAgreementActivity target) {
    // Looks up views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusAgreementActivity_ViewBinding(final BusAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", CheckBox.class);
    target.moduleDescription = Utils.findRequiredViewAsType(source, R.id.moduleDescription, "field 'moduleDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131296405 = view;
    // Fast repeated taps on confirm are merged into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so these bindings are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusAgreementActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreement = null;
    target.moduleDescription = null;
    target.confirm = null;
    target.tipLayout = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
