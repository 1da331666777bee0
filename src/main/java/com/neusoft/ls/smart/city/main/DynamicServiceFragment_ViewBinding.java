/*
 * Wires three views of the dynamic service layout into DynamicServiceFragment fields on
 * construction and clears them in unbind; each lookup by id throws, naming the field, if the view
 * is missing or of another type.
 */
package com.neusoft.ls.smart.city.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;
import com.neusoft.si.base.ui.view.pull2fresh.PullToRefreshListView;

public class DynamicServiceFragment_ViewBinding implements Unbinder {
  private DynamicServiceFragment target;

  /**
   * Must run on the UI thread, with source as the inflated root that holds all three ids.
   */
  @UiThread
  public DynamicServiceFragment_ViewBinding(DynamicServiceFragment target, View source) {
    this.target = target;

    target.editService = Utils.findRequiredViewAsType(source, R.id.edit_service, "field 'editService'", TextView.class);
    target.lvDynamicService = Utils.findRequiredViewAsType(source, R.id.lv_dynamic_service, "field 'lvDynamicService'", PullToRefreshListView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicServiceFragment target = this.target;
    // A second unbind throws, because target is nulled right after the first call captures it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editService = null;
    target.lvDynamicService = null;
    target.llService = null;
  }
}
