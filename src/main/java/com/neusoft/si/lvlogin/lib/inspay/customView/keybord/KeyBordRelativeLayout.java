/*
 * Swaps this layout's background whenever its height changes. A shrinking height sets plain white,
 * and a growing height restores the login background drawable. An unchanged height leaves the
 * background as it was.
 */
package com.neusoft.si.lvlogin.lib.inspay.customView.keybord;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

//继承RelativeLayout
public class KeyBordRelativeLayout extends android.widget.RelativeLayout {
    public KeyBordRelativeLayout(Context context) {
        super(context);
    }

    public KeyBordRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBordRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //重写onSizeChanged
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        //当键盘弹出隐藏的时候会 调用此方法。
        if (h < oldH) {
            // Example: a height going from 1800 to 1000 px lands here, and the growth check below
            // is false, so white stays.
            this.setBackgroundColor(Color.WHITE);
        }
        if (h > oldH) {
            this.setBackgroundResource(R.drawable.module_login_background);
        }
    }
}
