/*
 * Status-bar helpers for activities: a dp-to-pixel conversion, a see-through black bar for layouts
 * drawn under it, a white bar with dark icons, and a toggle for whether a layout keeps clear of
 * the bar.
 */
package com.neusoft.ls.base.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏处理
 */
public class StatbusUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dpTpPx(float dp, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes: 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * 内容延伸到状态栏下(由CoordinatorLayout的fitsSystemWindows处理)，状态栏为透明度statusBarAlpha的黑色
     */
    public static void setTranslucentForCoordinatorLayout(Activity activity, int statusBarAlpha) {
        // Below Lollipop nothing changes, because setStatusBarColor does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor takes effect only when the translucent-status flag is cleared and
            // the window draws its system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // statusBarAlpha is a 0–255 alpha for black: 0 is fully clear and 255 is solid.
            window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        }
    }

    /**
     * 登录相关界面的状态栏：白底深色图标
     */
    public static void setCustomAuthRouteStatusBar(Activity activity) {
        // Requires Marshmallow, since SYSTEM_UI_FLAG_LIGHT_STATUS_BAR was added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // setSystemUiVisibility replaces every flag, so layout flags set earlier by
            // setTranslucentForCoordinatorLayout are dropped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 页面内容不被状态栏遮挡；有标题栏时由标题栏占住顶部，内容不再留出状态栏高度
     */
    public static void fixActionBar(Activity activity, boolean hasActionBar, View layout) {
        if (layout != null) {
            // Only layouts with no title bar reserve status-bar space; requestApplyInsets makes a
            // view that is already laid out pick up the change.
            layout.setFitsSystemWindows(!hasActionBar);
            ViewCompat.requestApplyInsets(layout);
        }
    }
}
