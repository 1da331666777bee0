/*
 * Looks up the menu ListView in ThirdMenuActivity's window, stores it in lvMenu3, and clears it
 * again in unbind. No click listeners are set, and a second unbind throws.
 */
package com.neusoft.ls.smart.city.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class ThirdMenuActivity_ViewBinding implements Unbinder {
  private ThirdMenuActivity target;

  @UiThread
  public ThirdMenuActivity_ViewBinding(ThirdMenuActivity target) {
    // Searches the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdMenuActivity_ViewBinding(ThirdMenuActivity target, View source) {
    this.target = target;

    target.lvMenu3 = Utils.findRequiredViewAsType(source, R.id.lv_menu3, "field 'lvMenu3'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenu3 = null;
  }
}
