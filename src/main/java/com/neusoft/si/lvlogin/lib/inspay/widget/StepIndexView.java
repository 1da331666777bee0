/*
 * Shows a row of step icons and highlights one step at a time. init inflates a fixed step layout
 * into this view, hides the items past count and highlights step 0. setCurrent then switches each
 * of the first count items between its selected and background image, taken from the lists by
 * position.
 */
package com.neusoft.si.lvlogin.lib.inspay.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

import java.util.List;

public class StepIndexView extends LinearLayout {
    private LinearLayout mView;
    /**
     * Number of leading items that stay visible and that setCurrent updates.
     */
    private int count;
    private List<Integer> imageIdListSelect;
    private List<Integer> imageIdListBackground;


    public StepIndexView(Context context) {
        this(context, null);
    }

    public StepIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public StepIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Must run before setCurrent. The step layout must hold at least count children, each a
     * StepIndexViewItem (those past count are hidden), and both image lists need at least count
     * entries.
     */
    public void init(
            Context context,//活动(Activity)的上下文
            List<Integer> imageIdListSelect,
            List<Integer> imageIdListBackground,
            int count) {
        this.count = count;
        this.imageIdListSelect = imageIdListSelect;
        this.imageIdListBackground = imageIdListBackground;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout_ attributes on the layout's root are ignored and
        // addView gives it default layout params.
        this.mView = (LinearLayout) inflater.inflate(
                R.layout.module_login_view_step_index, null);

        if (this.mView == null) return;
        addView(mView);
        // Walks every child of the inflated layout, not just the first count. Each branch sets
        // both connector lines visible, and children at index count or above are hidden.
        for (int i = 0; i < this.mView.getChildCount(); ++i) {
            StepIndexViewItem view = (StepIndexViewItem) this.mView.getChildAt(i);
            if (i == 0) {
                view.setLineVisibility(View.VISIBLE, View.VISIBLE);
            } else if (i == count - 1) {
                view.setLineVisibility(View.VISIBLE, View.VISIBLE);

            } else {
                view.setLineVisibility(View.VISIBLE, View.VISIBLE);
            }
            if (i >= count) {
                view.setVisibility(View.GONE);
            }
        }
        setCurrent(0);
    }

    /**
     * An index outside 0..count-1 leaves every item on its background image. Example: with count 3
     * and index 1, item 0 gets background.get(0), item 1 gets select.get(1) and item 2 gets
     * background.get(2).
     */
    public void setCurrent(int index) {
        for (int i = 0; i < this.count; ++i) {
            StepIndexViewItem view = (StepIndexViewItem) this.mView.getChildAt(i);
            if (i == index) {
                view.setImageResource(imageIdListSelect.get(i));
            } else {
                view.setImageResource(imageIdListBackground.get(i));
            }
        }
    }
}
