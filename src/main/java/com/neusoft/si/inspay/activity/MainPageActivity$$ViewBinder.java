/*
 * Attaches MainPageActivity's twelve annotated view fields to the views of its inflated layout,
 * and detaches them again. bind looks up each id in the source through the ButterKnife finder,
 * which requires the view to exist, and casts it to the field's declared type. unbind sets the
 * same twelve fields back to null. MainPageActivity calls ButterKnife.bind(this) only after
 * setContentView, so every lookup runs against the inflated activity_main_page layout.
 */
package com.neusoft.si.inspay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.neusoft.ihrss.R;

public class MainPageActivity$$ViewBinder<T extends MainPageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the target field, so a missing id or a
   * wrong view type reports which field could not be bound. Each find-then-cast pair must use the
   * same id in both calls.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_moreminsheng, "field 'tvMoreminsheng'");
    target.tvMoreminsheng = finder.castView(view, R.id.tv_moreminsheng, "field 'tvMoreminsheng'");
    view = finder.findRequiredView(source, R.id.llayout_SBXC, "field 'llayoutSBXC'");
    target.llayoutSBXC = finder.castView(view, R.id.llayout_SBXC, "field 'llayoutSBXC'");
    view = finder.findRequiredView(source, R.id.llayout_YLRZ, "field 'llayoutYLRZ'");
    target.llayoutYLRZ = finder.castView(view, R.id.llayout_YLRZ, "field 'llayoutYLRZ'");
    view = finder.findRequiredView(source, R.id.SYJF, "field 'SYJF'");
    target.SYJF = finder.castView(view, R.id.SYJF, "field 'SYJF'");
    view = finder.findRequiredView(source, R.id.tv_morexfzf, "field 'tvMorexfzf'");
    target.tvMorexfzf = finder.castView(view, R.id.tv_morexfzf, "field 'tvMorexfzf'");
    view = finder.findRequiredView(source, R.id.ShHJF, "field 'ShHJF'");
    target.ShHJF = finder.castView(view, R.id.ShHJF, "field 'ShHJF'");
    view = finder.findRequiredView(source, R.id.HuiMingBT, "field 'HuiMingBT'");
    target.HuiMingBT = finder.castView(view, R.id.HuiMingBT, "field 'HuiMingBT'");
    view = finder.findRequiredView(source, R.id.WangShGY, "field 'WangShGY'");
    target.WangShGY = finder.castView(view, R.id.WangShGY, "field 'WangShGY'");
    view = finder.findRequiredView(source, R.id.tv_moreggfw, "field 'tvMoreggfw'");
    target.tvMoreggfw = finder.castView(view, R.id.tv_moreggfw, "field 'tvMoreggfw'");
    view = finder.findRequiredView(source, R.id.llayout_GJZCX, "field 'llayoutGJZCX'");
    target.llayoutGJZCX = finder.castView(view, R.id.llayout_GJZCX, "field 'llayoutGJZCX'");
    view = finder.findRequiredView(source, R.id.llayout_jDianMP, "field 'llayoutJDianMP'");
    target.llayoutJDianMP = finder.castView(view, R.id.llayout_jDianMP, "field 'llayoutJDianMP'");
    view = finder.findRequiredView(source, R.id.wenHcx, "field 'wenHcx'");
    target.wenHcx = finder.castView(view, R.id.wenHcx, "field 'wenHcx'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the target no longer holds views from its
   * former layout. A field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.tvMoreminsheng = null;
    target.llayoutSBXC = null;
    target.llayoutYLRZ = null;
    target.SYJF = null;
    target.tvMorexfzf = null;
    target.ShHJF = null;
    target.HuiMingBT = null;
    target.WangShGY = null;
    target.tvMoreggfw = null;
    target.llayoutGJZCX = null;
    target.llayoutJDianMP = null;
    target.wenHcx = null;
  }
}
