/*
 * Attaches a debounced click listener to the bind-card button that calls
 * RealNameCompleteActivity's no-argument onClick; no activity fields are bound. The button id must
 * exist in the layout, or construction throws.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class RealNameCompleteActivity_ViewBinding implements Unbinder {
  private RealNameCompleteActivity target;

  private View btnBindCardView;

  @UiThread
  public RealNameCompleteActivity_ViewBinding(RealNameCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameCompleteActivity_ViewBinding(final RealNameCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Only the method is bound, so the view is stored solely so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btnBindCard, "method 'onClick'");
    btnBindCardView = view;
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
    // Nulling target marks the binding as cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBindCardView.setOnClickListener(null);
    btnBindCardView = null;
  }
}
