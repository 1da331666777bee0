/*
 * Binds the message-detail activity's views to its fields and sends clicks on the back icon and
 * the title to the activity's onClick. The constructor resolves each id under a root view and
 * stores the two clickable views so their listeners can be detached later. unbind is one-shot: it
 * clears the fields and the listeners, and a second call throws.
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

public class MineMessageDetailActivity_ViewBinding implements Unbinder {
    private MineMessageDetailActivity target;

    private View view7f09004f;
    private View view7f090089;

    @UiThread
    public MineMessageDetailActivity_ViewBinding(MineMessageDetailActivity target) {
        // Searches the whole window through its decor view, so the layout must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineMessageDetailActivity_ViewBinding(final MineMessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // ivBack and title both forward to the same onClick(p0), so the handler has to distinguish
        // them by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvSettingRefresh is bound as an ImageView; the type check throws if the layout holds
        // another kind of view under that id.
        target.tvSettingRefresh = Utils.findRequiredViewAsType(source, R.id.tv_setting_refresh, "field 'tvSettingRefresh'", ImageView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", RelativeLayout.class);
        target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
        target.tvMineContent = Utils.findRequiredViewAsType(source, R.id.tv_mine_content, "field 'tvMineContent'", TextView.class);
        target.tvTitleMine = Utils.findRequiredViewAsType(source, R.id.tv_title_mine, "field 'tvTitleMine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineMessageDetailActivity target = this.target;
        // A null target means bindings were already cleared, so this second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlBack = null;
        target.title = null;
        target.tvSettingRefresh = null;
        target.rlRefresh = null;
        target.tvRightTxt = null;
        target.tvMineContent = null;
        target.tvTitleMine = null;

        // Detaching both listeners drops their captured reference to the activity.
        view7f09004f.setOnClickListener(null);
        view7f09004f = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
    }
}
