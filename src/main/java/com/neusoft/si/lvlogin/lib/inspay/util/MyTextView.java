/*
 * A TextView that draws its content rotated 90 degrees clockwise about the point at 40% of its
 * measured width and height, using integer math.
 */
package com.neusoft.si.lvlogin.lib.inspay.util;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The canvas is rotated before super.onDraw so the text is drawn onto the rotated canvas.
        canvas.rotate(90, getMeasuredWidth() * 10 / 25, getMeasuredHeight() * 10 / 25);

        super.onDraw(canvas);
    }
}
