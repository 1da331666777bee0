package com.neusoft.si.lvlogin.lib.inspay.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The type No touch view pager.
 *
 * @className: NoTouchViewPager
 */
public class NoTouchViewPager extends ViewPager {

    /**
     * Nothing here sets this to true, so swipes never change pages. Pages change only from code,
     * such as setCurrentItem.
     */
    private boolean isTouchAllowed = false;

    /**
     * Instantiates a new No touch view pager.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super leaves touches to the child views.
        return isTouchAllowed && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isTouchAllowed && super.onTouchEvent(ev);
    }
}
