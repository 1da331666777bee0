/*
 * Connects eleven clickable views of a SecondActivityForYiLiao to the activity's single onClick
 * method, and removes that wiring later. The one-argument constructor hands the window's decor
 * view to the two-argument one. That constructor finds each view by its R.id, stores it in a
 * field, and sets a DebouncingOnClickListener that forwards the click to target.onClick(v). No
 * activity fields are assigned; only listeners are set. unbind must run once, after construction:
 * it drops target, then clears each stored view's listener and reference.
 */
package com.neusoft.ls.smart.city.function.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class SecondActivityForYiLiao_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind; a null value is what makes a
     * second unbind call throw.
     */
    private SecondActivityForYiLiao target;

    /**
     * Each of these eleven fields keeps one view whose listener the constructor set, so unbind can
     * remove exactly those listeners.
     */
    private View view2131296604;

    private View view2131296603;

    private View view2131296602;

    private View view2131296612;

    private View view2131296605;

    private View view2131296606;

    private View view2131296607;

    private View view2131296608;

    private View view2131296609;

    private View view2131296610;

    private View view2131296611;

    @UiThread
    public SecondActivityForYiLiao_ViewBinding(SecondActivityForYiLiao target) {
        // The decor view is the root of the whole window, so lookups search every view the
        // activity has set; binding before the content view exists makes the first
        // findRequiredView call throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondActivityForYiLiao_ViewBinding(final SecondActivityForYiLiao target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with "method 'onClick'" in its message, when the id is absent
        // from source, so a layout missing any item fails at bind time rather than never reacting.
        view = Utils.findRequiredView(source, R.id.item_yiliao_03, "method 'onClick'");
        view2131296604 = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call the same method with the clicked view, so onClick has
                // to tell the items apart from v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_02, "method 'onClick'");
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_01, "method 'onClick'");
        view2131296602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_11, "method 'onClick'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_04, "method 'onClick'");
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_05, "method 'onClick'");
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_06, "method 'onClick'");
        view2131296607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_07, "method 'onClick'");
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_08, "method 'onClick'");
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_09, "method 'onClick'");
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yiliao_10, "method 'onClick'");
        view2131296611 = view;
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
        // A second unbind call fails here instead of dereferencing views that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener matters beyond nulling the field: the anonymous listener captured
        // the final target parameter and would keep the activity reachable from the view.
        view2131296604.setOnClickListener(null);
        view2131296604 = null;
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296610.setOnClickListener(null);
        view2131296610 = null;
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
    }
}
