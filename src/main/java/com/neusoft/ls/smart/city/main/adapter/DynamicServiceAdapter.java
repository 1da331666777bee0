/*
 * Lists service groups, one row per ServiceBean, each showing the group name above a GridView of
 * that group's menu entries. On every bind a new DynamicItemAdapter is built over the group's
 * getMenuList() and set on the row's grid. As a result the nested grid always matches the group at
 * the current position, even in a recycled row.
 */
package com.neusoft.ls.smart.city.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.main.bean.ServiceBean;

import java.util.ArrayList;

public class DynamicServiceAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ServiceBean> mList;

    public DynamicServiceAdapter(Context context, ArrayList<ServiceBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The list must be non-null when the list view first asks for the count.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.tv_service_item_title);
            holder.gridView = convertView.findViewById(R.id.recy_insurance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A fresh inner adapter is created on each bind rather than reusing the holder's old one,
        // so a recycled row cannot show the previous group's entries. The holder field only
        // records the latest adapter.
        holder.itemAdapter = new DynamicItemAdapter(mContext, mList.get(position).getMenuList());
        holder.title.setText(mList.get(position).getName());
        holder.gridView.setAdapter(holder.itemAdapter);

        return convertView;
    }

    class ViewHolder {
        TextView title;
        DynamicItemAdapter itemAdapter;
        GridView gridView;
    }

}
