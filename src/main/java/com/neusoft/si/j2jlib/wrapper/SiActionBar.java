/*
 * Sets up and adjusts the web screens' action bar. getWebViewActionBar turns off the standard
 * home, title and logo and shows a custom layout. It wires that layout's back, close and refresh
 * views to the given listeners and sets the title. The three setters then show or hide those views
 * by id, and do nothing when the bar, its custom view or the view is missing.
 */
package com.neusoft.si.j2jlib.wrapper;

import android.app.ActionBar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.neusoft.si.j2jlib.R;

/**
 * The web screens' action bar: back, close, title and refresh in one custom layout.
 */
public class SiActionBar {

    /**
     * 加载WebView时显示的ActionBar
     */
    public static ActionBar getWebViewActionBar(final ActionBar actionBar, OnClickListener backOnClickListener,
                                                String title, OnClickListener closeOnClickListener, OnClickListener refreshOnClickListener) {
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        // Must come before getCustomView below, which returns the view this call inflates.
        actionBar.setCustomView(R.layout.actionbar_webview);

        View view = actionBar.getCustomView();
        // The back listener sits on the ll_layout_actionbar view, the same view
        // setActionBarBackBtnShow shows or hides.
        view.findViewById(R.id.ll_layout_actionbar).setOnClickListener(backOnClickListener);
        view.findViewById(R.id.actionBar_webView_close).setOnClickListener(closeOnClickListener);
        ((TextView) view.findViewById(R.id.actionBar_webView_title)).setText(title);
        view.findViewById(R.id.actionBar_webView_refresh).setOnClickListener(refreshOnClickListener);
        return actionBar;
    }

    public static void setActionBarBackBtnShow(ActionBar actionBar, boolean show) {
        setShown(actionBar, R.id.ll_layout_actionbar, show);
    }

    public static void setActionBarCloseBtnShow(ActionBar actionBar, boolean show) {
        setShown(actionBar, R.id.actionBar_webView_close, show);
    }

    public static void setActionBarRefreshBtnShow(ActionBar actionBar, boolean show) {
        setShown(actionBar, R.id.actionBar_webView_refresh, show);
    }

    /** A screen without the web action bar has no such button: nothing to do. */
    private static void setShown(ActionBar actionBar, int id, boolean show) {
        View button = actionBar == null || actionBar.getCustomView() == null ? null : actionBar.getCustomView().findViewById(id);
        if (button != null) {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the bar.
            button.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
