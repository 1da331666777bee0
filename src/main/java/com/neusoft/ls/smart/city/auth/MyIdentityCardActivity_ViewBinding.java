/*
 * Looks up the identity-card screen's header views and two card images in the activity's window
 * and stores them in the activity's fields. It sends clicks on the back area and both card images
 * to the activity's single onClick(View) handler. Every lookup is required and typed, so an absent
 * id or a wrong widget class throws during construction, and the activity's layout must already be
 * set. The three clickable views are kept here so unbind can detach their listeners; unbind clears
 * the fields and may run only once.
 */
package com.neusoft.ls.smart.city.auth;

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

public class MyIdentityCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private MyIdentityCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, which holds a reference to the
   * activity.
   */
  private View rlBackView;

  private View ivEsscCardView;

  private View ivTushuCardView;

  @UiThread
  public MyIdentityCardActivity_ViewBinding(MyIdentityCardActivity target) {
    // Searches the whole window hierarchy from the decor view, so the content layout must already
    // be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIdentityCardActivity_ViewBinding(final MyIdentityCardActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View first because the same view is both a field and a click source;
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a repeat click that arrives before the next frame, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so onClick must tell the back area and the
        // two cards apart by the view or its id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSettingRefresh = Utils.findRequiredViewAsType(source, R.id.tv_setting_refresh, "field 'tvSettingRefresh'", ImageView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", RelativeLayout.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_essc_card, "field 'ivEsscCard' and method 'onClick'");
    target.ivEsscCard = Utils.castView(view, R.id.iv_essc_card, "field 'ivEsscCard'", ImageView.class);
    ivEsscCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tushu_card, "field 'ivTushuCard' and method 'onClick'");
    target.ivTushuCard = Utils.castView(view, R.id.iv_tushu_card, "field 'ivTushuCard'", ImageView.class);
    ivTushuCardView = view;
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
    MyIdentityCardActivity target = this.target;
    // Reading the field into a local and then nulling it makes a second call throw instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.title = null;
    target.tvSettingRefresh = null;
    target.rlRefresh = null;
    target.tvRightTxt = null;
    target.ivEsscCard = null;
    target.ivTushuCard = null;

    // Removing the listeners drops the activity reference they captured, so the views no longer
    // keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivEsscCardView.setOnClickListener(null);
    ivEsscCardView = null;
    ivTushuCardView.setOnClickListener(null);
    ivTushuCardView = null;
  }
}
