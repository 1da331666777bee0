/*
 * Supplies count, item and id to an AdapterView from a caller-held list; subclasses add only the
 * row views.
 */
package com.neusoft.ls.base.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：数据来自构造时传入的list(同一个引用)，子类只需实现getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * The caller's list itself is kept, so changing it and then calling notifyDataSetChanged
     * updates the view.
     */
    protected List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when rows move.
        return position;
    }
}
