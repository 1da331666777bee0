package com.neusoft.si.base.ui.view.pull2fresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull-to-refresh around a ListView. The list holds one footer of its own, the loading row that
 * shows while a pull up loads more; an empty view shares the list's place and can be pulled too.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /** Set in createRefreshableView, which runs inside the super constructor (so no initializer). */
    private TextView loadingFooter;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        FrameLayout footerFrame = new FrameLayout(context);
        loadingFooter = new TextView(context);
        loadingFooter.setGravity(Gravity.CENTER);
        loadingFooter.setText("正在加载…");
        loadingFooter.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        loadingFooter.setVisibility(GONE);
        footerFrame.addView(loadingFooter, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        listView.addFooterView(footerFrame, null, false);
        return listView;
    }

    @Override
    protected void addRefreshableView(View view) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        super.addRefreshableView(frame);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /** Puts the view in the list's place (moving it from any former parent); it shows while the list is empty. */
    public void setEmptyView(View emptyView) {
        ViewGroup frame = (ViewGroup) getRefreshableView().getParent();
        if (emptyView.getParent() != frame) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            frame.addView(emptyView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        getRefreshableView().setEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        return listView.getAdapter() == null || listView.getAdapter().isEmpty() || !listView.canScrollList(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        return listView.getAdapter() == null || listView.getAdapter().isEmpty() || !listView.canScrollList(1);
    }

    @Override
    protected void onRefreshingChanged(boolean refreshing, boolean fromStart) {
        if (!fromStart) {
            loadingFooter.setVisibility(refreshing ? VISIBLE : GONE);
            if (refreshing) {
                getRefreshableView().setSelection(getRefreshableView().getCount() - 1);
            }
        }
    }
}
