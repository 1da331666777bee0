/*
 * Binds twelve view fields of an OrganActivity and routes clicks on the rlBack, rl_m1, rl_m2 and
 * rl_m3 containers to the activity's onClick. The constructor fills fields in layout order; each
 * of the four clickable views is found once, cast into its field, kept in a private field and
 * given a DebouncingOnClickListener. unbind first nulls target, then every activity field, then
 * removes the four listeners, so the activity no longer holds views and the views no longer reach
 * the activity.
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

public class OrganActivity_ViewBinding implements Unbinder {
    private OrganActivity target;

    /**
     * These four fields hold only the views given listeners, so unbind can clear exactly those.
     */
    private View view2131296832;

    private View view2131296843;

    private View view2131296844;

    private View view2131296845;

    @UiThread
    public OrganActivity_ViewBinding(OrganActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganActivity_ViewBinding(final OrganActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is fetched untyped first because it serves two uses: castView checks it is a
        // RelativeLayout for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        view2131296832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The lookup casts to ImageView, so the layout's tv_setting_refresh must be an ImageView
        // or binding throws.
        target.tvSettingRefresh = Utils.findRequiredViewAsType(source, R.id.tv_setting_refresh, "field 'tvSettingRefresh'", ImageView.class);
        // rlRefresh and tvRightTxt are bound as fields only; taps on them reach no handler here.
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
        // Copying target to a local lets this.target be cleared before the activity's fields are
        // nulled.
        OrganActivity target = this.target;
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

        // Each listener captured the final target parameter, so removing it stops the views from
        // keeping the activity alive.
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
