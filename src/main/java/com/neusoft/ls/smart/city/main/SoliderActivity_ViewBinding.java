/*
 * Connects SoliderActivity to two LinearLayout rows. Each row is looked up, stored in the
 * activity's field and given a click listener that calls the activity's onClick with the tapped
 * view. The one-argument constructor searches the activity's window decor view. unbind nulls the
 * fields, removes both listeners, and throws if called a second time.
 */
package com.neusoft.ls.smart.city.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class SoliderActivity_ViewBinding implements Unbinder {
  private SoliderActivity target;

  private View llLawsView;
  private View llInviteView;

  @UiThread
  public SoliderActivity_ViewBinding(SoliderActivity target) {
    // The decor view holds the whole window content, so ids from the content layout are found
    // there, provided the activity has set its content first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoliderActivity_ViewBinding(final SoliderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_laws, "field 'llLaws' and method 'onClick'");
    target.llLaws = Utils.castView(view, R.id.ll_laws, "field 'llLaws'", LinearLayout.class);
    llLawsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onClick'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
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
    SoliderActivity target = this.target;
    // Nulling target before clearing anything makes a repeat call fail at the check above instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLaws = null;
    target.llInvite = null;

    llLawsView.setOnClickListener(null);
    llLawsView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
  }
}
