/*
 * Binds the real-name form's inputs, clear icons, focus lines, containers, next button, radio
 * button, header views and protocol text into RealNameActivity's fields. Clicks on the protocol
 * text go to the activity's no-argument onClick. Each lookup is required and typed, so a missing
 * id or wrong widget class throws while constructing, and the layout must be set first. Only the
 * protocol view gets a listener, so it alone is kept for unbind, which clears all fields and
 * throws if called again.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Held so unbind can detach the protocol text's click listener.
   */
  private View protocolView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the search root, covering the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field names are used only in the exception message; the lookup itself depends
    // solely on the R.id constant.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.imageClearIdNo = Utils.findRequiredViewAsType(source, R.id.imageClearIdNo, "field 'imageClearIdNo'", ImageView.class);
    // Focus lines are bound as plain View, so any widget type under these ids is accepted without
    // a cast check.
    target.vIdNoFocusLine = Utils.findRequiredView(source, R.id.vIdNoFocusLine, "field 'vIdNoFocusLine'");
    target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rlMobile, "field 'rlMobile'", RelativeLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.vNameFocusLine = Utils.findRequiredView(source, R.id.vNameFocusLine, "field 'vNameFocusLine'");
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.imageClearName = Utils.findRequiredViewAsType(source, R.id.imageClearName, "field 'imageClearName'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back area is bound as a field only; no click handler is attached to it here.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSettingRefresh = Utils.findRequiredViewAsType(source, R.id.tv_setting_refresh, "field 'tvSettingRefresh'", ImageView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", RelativeLayout.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onClick'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    // Debounced, so a second tap before the next frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments because the protocol text is the only click source bound
        // in this class.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // The first call nulls this.target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.imageClearIdNo = null;
    target.vIdNoFocusLine = null;
    target.rlMobile = null;
    target.next = null;
    target.editName = null;
    target.vNameFocusLine = null;
    target.llName = null;
    target.radioButton = null;
    target.imageClearName = null;
    target.ivBack = null;
    target.rlBack = null;
    target.title = null;
    target.tvSettingRefresh = null;
    target.rlRefresh = null;
    target.tvRightTxt = null;
    target.protocol = null;

    // Detaching the listener releases its captured reference to the activity.
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
