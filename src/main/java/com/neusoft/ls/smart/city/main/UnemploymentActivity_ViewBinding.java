/*
 * Binds UnemploymentActivity's layout. Four views (two rows, a back icon and a back container) are
 * stored in the activity and routed to its onClick(View). The title TextView is stored without a
 * listener. The one-argument constructor searches the window decor view. unbind nulls all five
 * fields, removes the four listeners, and throws if called twice.
 */
package com.neusoft.ls.smart.city.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class UnemploymentActivity_ViewBinding implements Unbinder {
  private UnemploymentActivity target;

  /**
   * Only views that received listeners are kept here; title needs no cleanup beyond nulling its
   * field.
   */
  private View rlInsuranceView;
  private View rlUnempolyView;
  private View ivBackView;
  private View rlBackView;

  @UiThread
  public UnemploymentActivity_ViewBinding(UnemploymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnemploymentActivity_ViewBinding(final UnemploymentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not the declared type, so a
    // layout change that drops or retypes one of these ids fails at binding time.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_insurance, "field 'rlInsurance' and method 'onClick'");
    target.rlInsurance = Utils.castView(view, R.id.rl_insurance, "field 'rlInsurance'", RelativeLayout.class);
    rlInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unempoly, "field 'rlUnempoly' and method 'onClick'");
    target.rlUnempoly = Utils.castView(view, R.id.rl_unempoly, "field 'rlUnempoly'", RelativeLayout.class);
    rlUnempolyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The back icon and the back container both pass the tapped view to onClick, so the activity
    // receives two distinct ids for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title is only stored; it gets no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnemploymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlInsurance = null;
    target.rlUnempoly = null;
    target.ivBack = null;
    target.rlBack = null;
    target.title = null;

    // Listeners are removed through the stored views, which remain set even though the activity's
    // fields were nulled above.
    rlInsuranceView.setOnClickListener(null);
    rlInsuranceView = null;
    rlUnempolyView.setOnClickListener(null);
    rlUnempolyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
