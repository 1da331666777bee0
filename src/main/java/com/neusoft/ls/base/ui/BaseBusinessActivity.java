/*
 * Base activity for screens that do not depend on login state; it lets subclasses hide the soft
 * keyboard.
 */
package com.neusoft.ls.base.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 不关心登录状态的业务界面基类
 */
public class BaseBusinessActivity extends FragmentActivity {

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden from the window that v belongs to, so v should be attached to
        // this activity's window; flag 0 sets no hide options.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
