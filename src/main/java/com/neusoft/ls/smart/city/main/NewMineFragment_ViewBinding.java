/*
 * Connects NewMineFragment to its layout. The constructor looks up the pager, the name label and
 * the tip label, stores them in the fragment's fields, and gives seven views click listeners that
 * call back into the fragment. The name label calls the no-argument onClick, and the six rows call
 * onClick(View) with the tapped view. unbind reverses all of this and may run only once per
 * instance; the fragment calls it from onDestroyView and creates a new binding in each
 * onCreateView.
 */
package com.neusoft.ls.smart.city.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class NewMineFragment_ViewBinding implements Unbinder {
  private NewMineFragment target;

  /**
   * Views that received listeners, kept here so unbind can remove them.
   */
  private View tvNameView;
  private View llAddressView;
  private View llCouponView;
  private View rlSettingView;
  private View rlMineCardView;
  private View rlMineOrderView;
  private View rlMyCardView;

  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_mine, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // A debouncing listener ignores further clicks on these views until the current one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_card, "method 'onClick'");
    rlMineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_order, "method 'onClick'");
    rlMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_card, "method 'onClick'");
    rlMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment target = this.target;
    // A second unbind throws, because target is cleared right below before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvName = null;
    target.tip = null;

    // Listeners are removed through the views stored here, since the fragment's fields were
    // already nulled above.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlMineCardView.setOnClickListener(null);
    rlMineCardView = null;
    rlMineOrderView.setOnClickListener(null);
    rlMineOrderView = null;
    rlMyCardView.setOnClickListener(null);
    rlMyCardView = null;
  }
}
