/*
 * Binds twelve view fields of a ResidentsActivity and sends clicks on the rlBack, rl_m1, rl_m2 and
 * rl_m3 containers to its onClick method. With one argument, the constructor searches the window's
 * decor view; with two, the caller's source view. Every lookup throws if its id is missing or the
 * view has the wrong type. The four clickable views are also kept here so unbind, which must be
 * called only once, can remove their listeners after nulling target and the activity's fields.
 */
package com.neusoft.ls.smart.city.function.yanglao;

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

public class ResidentsActivity_ViewBinding implements Unbinder {
    private ResidentsActivity target;

    /**
     * Kept only for the four views given listeners, so unbind can detach those listeners.
     */
    private View view2131296832;

    private View view2131296843;

    private View view2131296844;

    private View view2131296845;

    @UiThread
    public ResidentsActivity_ViewBinding(ResidentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResidentsActivity_ViewBinding(final ResidentsActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // A single untyped lookup serves both the cast into rlBack and the listener, so both refer
        // to the same view.
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        view2131296832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick with the tapped view, so the activity
                // separates the four containers using v.
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // tv_setting_refresh is cast to ImageView here; a layout with another view type under that
        // id fails at bind time.
        target.tvSettingRefresh = Utils.findRequiredViewAsType(source, R.id.tv_setting_refresh, "field 'tvSettingRefresh'", ImageView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", RelativeLayout.class);
        target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
        target.ivM1 = Utils.findRequiredViewAsType(source, R.id.iv_m1, "field 'ivM1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_m1, "field 'rlM1' and method 'onClick'");
        target.rlM1 = Utils.castView(view, R.id.rl_m1, "field 'rlM1'", RelativeLayout.class);
        view2131296843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivM2 = Utils.findRequiredViewAsType(source, R.id.iv_m2, "field 'ivM2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_m2, "field 'rlM2' and method 'onClick'");
        target.rlM2 = Utils.castView(view, R.id.rl_m2, "field 'rlM2'", RelativeLayout.class);
        view2131296844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivM3 = Utils.findRequiredViewAsType(source, R.id.iv_m3, "field 'ivM3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_m3, "field 'rlM3' and method 'onClick'");
        target.rlM3 = Utils.castView(view, R.id.rl_m3, "field 'rlM3'", RelativeLayout.class);
        view2131296845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for nulling its fields after this.target
        // becomes null.
        ResidentsActivity target = this.target;
        // This check turns a repeated unbind into an IllegalStateException instead of a failure on
        // already nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlBack = null;
        target.title = null;
        target.tvSettingRefresh = null;
        target.rlRefresh = null;
        target.tvRightTxt = null;
        target.ivM1 = null;
        target.rlM1 = null;
        target.ivM2 = null;
        target.rlM2 = null;
        target.ivM3 = null;
        target.rlM3 = null;

        // setOnClickListener(null) drops the anonymous listener, which holds the captured target
        // and would otherwise keep the activity reachable.
        view2131296832.setOnClickListener(null);
        view2131296832 = null;
        view2131296843.setOnClickListener(null);
        view2131296843 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;
        view2131296845.setOnClickListener(null);
        view2131296845 = null;
    }
}
