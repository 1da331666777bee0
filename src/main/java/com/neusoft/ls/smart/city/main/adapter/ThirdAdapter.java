/*
 * Shows a grid of third-level menu entries, each row holding an icon loaded by URL and a label
 * taken from getTittle. Rows are inflated once, given a tagged ViewHolder and then recycled. Each
 * bind refreshes only the image and the label, and this adapter attaches no listeners of its own.
 */
package com.neusoft.ls.smart.city.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.main.bean.ServiceBean;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class ThirdAdapter extends BaseAdapter {
    private Context mContext;
    private List<ServiceBean.MenuListBeanX.MenuListBean> mList;
    public ThirdAdapter(Context context, List<ServiceBean.MenuListBeanX.MenuListBean> list) {
        mContext=context;
        mList=list;
    }

    @Override
    public int getCount() {
        // The list must be non-null when the grid first asks for the count.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View view = convertView;
        // A row is inflated only when nothing is recycled, and the holder is kept as its tag.
        if (null ==view){
            holder = new ViewHolder();
            view  = LayoutInflater.from(mContext).inflate(R.layout.layout_third_menu,parent, false);
            holder.linearLayout=view.findViewById(R.id.item_third);
            holder.imageView=view.findViewById(R.id.iv_third);
             holder.textView=view.findViewById(R.id.tv_third);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
         // The placeholder resource is passed to the loader alongside the icon URL; the image is
         // reloaded on every bind, so recycled rows replace the previous icon.
         EasyGlide.loadImage(mContext,mList.get(position).getIcon(),holder.imageView,R.mipmap.place_holder);
        holder.textView.setText(mList.get(position).getTittle());
        return view;
    }
    class ViewHolder{
        LinearLayout linearLayout;
        ImageView imageView;
        TextView textView;

    }

}
