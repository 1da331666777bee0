/*
 * Builds one step item: a RelativeLayout holding an inflated layout with a step picture and a left
 * and a right connector line. Each constructor stores the context and then inflates the content,
 * and the setters forward to the image views found there.
 */
package com.neusoft.si.lvlogin.lib.inspay.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

public class StepIndexViewItem extends RelativeLayout {

    private ImageView imageViewPic;
    private ImageView imageViewLineLeft;
    private ImageView imageViewLineRight;
    private Context context;

    public StepIndexViewItem(Context context) {
        super(context, null, 0);
        // Must be set before initItem, which reads it to get the inflater.
        this.context = context;
        initItem();
    }

    public StepIndexViewItem(
            Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initItem();
    }

    public StepIndexViewItem(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initItem();
    }

    private void initItem() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then added as a child of this view, so the root's layout_
        // attributes are ignored.
        View view = inflater.inflate(R.layout.module_login_view_step_index_item, null);
        if (view == null) return;
        this.imageViewPic = (ImageView) view.findViewById(R.id.imageViewPic);
        this.imageViewLineLeft = (ImageView) view.findViewById(R.id.imageViewLineLeft);
        this.imageViewLineRight = (ImageView) view.findViewById(R.id.imageViewLineRight);

        addView(view);
    }

    public void setImageDrawable(Drawable drawable) {
        this.imageViewPic.setImageDrawable(drawable);
    }

    public void setImageResource(int resId) {
        this.imageViewPic.setImageResource(resId);
    }

    /**
     * Takes View visibility constants such as View.VISIBLE or View.GONE, for the left line and
     * then the right line.
     */
    public void setLineVisibility(int visibleLeftLine, int visibleRightLine) {
        this.imageViewLineLeft.setVisibility(visibleLeftLine);
        this.imageViewLineRight.setVisibility(visibleRightLine);
    }

}
