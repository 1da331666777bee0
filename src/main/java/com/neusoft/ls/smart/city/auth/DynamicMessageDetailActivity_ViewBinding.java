/*
 * Binds five views of DynamicMessageDetailActivity: a back row, a title, a text view, a text
 * container and a WebView. Taps on rlBack call the activity's no-argument onClick through a
 * debouncing listener. The back row is kept in a private field so unbind can detach its listener
 * after clearing the activity's fields. The one-argument constructor looks views up from the
 * window's decor view, so the activity's content must already be set when it runs.
 */
package com.neusoft.ls.smart.city.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.ls.smart.city.R;

public class DynamicMessageDetailActivity_ViewBinding implements Unbinder {
    private DynamicMessageDetailActivity target;

    private View view7f090240;

    @UiThread
    public DynamicMessageDetailActivity_ViewBinding(DynamicMessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicMessageDetailActivity_ViewBinding(final DynamicMessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if rlBack is not in the layout; castView then checks that it
        // really is a RelativeLayout before it is stored.
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        view7f090240 = view;
        // The debouncing listener drops a repeated tap that arrives before the main thread
        // re-enables clicks, so onClick is not run twice by one fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llTxt = Utils.findRequiredViewAsType(source, R.id.ll_txt, "field 'llTxt'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicMessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of touching views that were
        // already released.
        this.target = null;

        target.rlBack = null;
        target.title = null;
        target.tvContent = null;
        target.llTxt = null;
        target.webView = null;

        // Uses the private field rather than target.rlBack, which was nulled just above.
        view7f090240.setOnClickListener(null);
        view7f090240 = null;
    }
}
