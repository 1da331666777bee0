/*
 * Connects HomeFragment to its layout: the constructor looks up fifteen views by id, stores
 * thirteen of them in the fragment's fields and attaches click listeners to nine. Every listener
 * forwards the clicked View to the single target.onClick, so that method must tell the sources
 * apart by id. The views edt_search_top and img_scan_top are bound for clicks only and get no
 * fragment field. unbind reverses all of this once: it clears the fragment fields, detaches each
 * listener and drops the stored view references.
 */
package com.neusoft.ls.smart.city.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.ui.HomeScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so unbind can remove their
   * listeners, including the two views the fragment has no field for.
   */
  private View edtSearchView;

  private View ivMoreView;

  private View llMainBusView;

  private View llMainYanglaoView;

  private View llMainBudongchanView;

  private View llMainSaomagouyaoView;

  private View imgScanView;

  private View edtSearchTopView;

  private View imgScanTopView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable for each clickable view: it is looked up untyped first so the same
    // reference can be cast into the field, remembered for unbind and given a listener.
    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.menuRecycle = Utils.findRequiredViewAsType(source, R.id.menu_recycle, "field 'menuRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onClick'");
    // castView throws if the view found under edt_search is not a TextView.
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    edtSearchView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick; all nine
    // listeners forward to the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_bus, "field 'llMainBus' and method 'onClick'");
    target.llMainBus = Utils.castView(view, R.id.ll_main_bus, "field 'llMainBus'", LinearLayout.class);
    llMainBusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_yanglao, "field 'llMainYanglao' and method 'onClick'");
    target.llMainYanglao = Utils.castView(view, R.id.ll_main_yanglao, "field 'llMainYanglao'", LinearLayout.class);
    llMainYanglaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_budongchan, "field 'llMainBudongchan' and method 'onClick'");
    target.llMainBudongchan = Utils.castView(view, R.id.ll_main_budongchan, "field 'llMainBudongchan'", LinearLayout.class);
    llMainBudongchanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_saomagouyao, "field 'llMainSaomagouyao' and method 'onClick'");
    target.llMainSaomagouyao = Utils.castView(view, R.id.ll_main_saomagouyao, "field 'llMainSaomagouyao'", LinearLayout.class);
    llMainSaomagouyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings are interleaved with clickable ones; the order does not matter because
    // each lookup is independent.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HomeScrollView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onClick'");
    target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // Bound only for its click, with no fragment field for this view, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.edt_search_top, "method 'onClick'");
    edtSearchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_top, "method 'onClick'");
    imgScanTopView = view;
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
    HomeFragment target = this.target;
    // target is captured and nulled before anything else, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.llSearch = null;
    target.menuRecycle = null;
    target.edtSearch = null;
    target.ivMore = null;
    target.llMainBus = null;
    target.llMainYanglao = null;
    target.llMainBudongchan = null;
    target.llMainSaomagouyao = null;
    target.scroll = null;
    target.imgLogo = null;
    target.imgScan = null;
    target.rlMain = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture the
    // fragment.
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llMainBusView.setOnClickListener(null);
    llMainBusView = null;
    llMainYanglaoView.setOnClickListener(null);
    llMainYanglaoView = null;
    llMainBudongchanView.setOnClickListener(null);
    llMainBudongchanView = null;
    llMainSaomagouyaoView.setOnClickListener(null);
    llMainSaomagouyaoView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    edtSearchTopView.setOnClickListener(null);
    edtSearchTopView = null;
    imgScanTopView.setOnClickListener(null);
    imgScanTopView = null;
  }
}
