/*
 * Binds views from BeScanForBusActivity's layout to the activity's fields by resource ID and wires
 * four of them to the activity's click handlers. The constructor must run before unbind. Unbind
 * clears every field and listener and may be called only once.
 */
package com.neusoft.ls.smart.city.function.bus;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public final class BeScanForBusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BeScanForBusActivity target;

  /**
   * Each of these four fields keeps a clicked view so unbind can remove its listener later.
   */
  private View view2131296380;

  private View view2131296793;

  private View view2131296653;

  private View view2131297098;

  @UiThread
  public BeScanForBusActivity_ViewBinding(BeScanForBusActivity target) {
    // Uses the window's decor view as the root that all IDs are looked up from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeScanForBusActivity_ViewBinding(final BeScanForBusActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the layout or the view has the wrong
    // type.
    target.imgTwoDeCode = Utils.findRequiredViewAsType(source, R.id.imgTwoDeCode, "field 'imgTwoDeCode'", ImageView.class);
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankCardNo = Utils.findRequiredViewAsType(source, R.id.bank_card_no, "field 'bankCardNo'", TextView.class);
    target.selectCard = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectCard'", TextView.class);
    // The cardInfo click calls the no-argument onClick, while the other three pass the clicked
    // view to onClick(View).
    view = Utils.findRequiredView(source, R.id.cardInfo, "field 'cardInfo' and method 'onClick'");
    target.cardInfo = Utils.castView(view, R.id.cardInfo, "field 'cardInfo'", RelativeLayout.class);
    view2131296380 = view;
    // Debouncing drops fast repeated taps, so one burst of taps runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    view = Utils.findRequiredView(source, R.id.payRecord, "field 'payRecord' and method 'onClick'");
    target.payRecord = Utils.castView(view, R.id.payRecord, "field 'payRecord'", LinearLayout.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineQuery, "field 'lineQuery' and method 'onClick'");
    target.lineQuery = Utils.castView(view, R.id.lineQuery, "field 'lineQuery'", LinearLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordAndQueryLine = Utils.findRequiredViewAsType(source, R.id.recordAndQueryLine, "field 'recordAndQueryLine'", LinearLayout.class);
    target.openCardLayout = Utils.findRequiredViewAsType(source, R.id.openCardLayout, "field 'openCardLayout'", LinearLayout.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txtref, "field 'txtref' and method 'onClick'");
    target.txtref = Utils.castView(view, R.id.txtref, "field 'txtref'", TextView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BeScanForBusActivity target = this.target;
    // A second call fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTwoDeCode = null;
    target.bankIcon = null;
    target.bankName = null;
    target.bankCardNo = null;
    target.selectCard = null;
    target.cardInfo = null;
    target.confirm = null;
    target.payRecord = null;
    target.lineQuery = null;
    target.recordAndQueryLine = null;
    target.openCardLayout = null;
    target.codeLayout = null;
    target.txtref = null;

    // Removing the listeners stops the views from keeping the released activity reachable through
    // the anonymous listeners.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
  }
}
