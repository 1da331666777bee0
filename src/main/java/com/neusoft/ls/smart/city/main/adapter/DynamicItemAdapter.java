/*
 * Fills a grid of service menu entries from a list of ServiceBean.MenuListBeanX, showing each
 * entry's name and icon and turning a tap into navigation. getView builds or reuses a row made of
 * an icon, a label and a clickable container. The row's click handler passes the tapped entry to
 * onItemClick. onItemClick either shows a notice for the social insurance payment entry or hands
 * the entry's jump type, login flag, names, native route, web URL and sub-menu list to
 * ServiceRouter.
 */
package com.neusoft.ls.smart.city.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.main.bean.ServiceBean;
import com.neusoft.ls.smart.city.main.router.ServiceRouter;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

/**
 * 动态服务菜单项适配器
 */
public class DynamicItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so the host must call notifyDataSetChanged after changing it
     * for the grid to redraw.
     */
    private List<ServiceBean.MenuListBeanX> menuList;

    public DynamicItemAdapter(Context context, List<ServiceBean.MenuListBeanX> menuList) {
        this.mContext = context;
        this.menuList = menuList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called directly when the grid first
        // measures.
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the index and are not stable if entries
        // are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view, and its holder is stored as the
        // tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_insure, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.img_insured);
            holder.textView = convertView.findViewById(R.id.tv_insured);
            holder.linearLayout = convertView.findViewById(R.id.ll_service_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(menuList.get(position).getName());
        EasyGlide.loadImage(mContext, menuList.get(position).getIcon(), holder.imageView, R.mipmap.place_holder);
        // The listener is replaced on every bind so a recycled row never keeps the previous
        // position's handler. The list is read again at tap time, so the click targets whatever
        // entry sits at that index when tapped.
        holder.linearLayout.setOnClickListener(view -> {
            Log.e("item click position =>", position + menuList.get(position).getName());
            onItemClick(menuList.get(position));
        });

        return convertView;
    }

    private void onItemClick(ServiceBean.MenuListBeanX itemEntity) {
        int jumpType = itemEntity.getJumpType();
        boolean isNeedLogin = itemEntity.isNeedLogin();
        String title = itemEntity.getName();
        String nativeRouter = itemEntity.getNativeRouterAndroid();
        String webUrl = itemEntity.getH5Url();
        String tittle = itemEntity.getTittle();
//        判断是否为社保缴费
        if (title.equals("社保缴费")) {
            Toast.makeText(mContext, "该功能暂时无法使用，待与省系统对接后，尽快恢复。", Toast.LENGTH_LONG).show();
        } else {
            // Both getName and getTittle are passed on as separate arguments, along with the
            // entry's nested menu list for any further level.
            ServiceRouter.getInstance()
                    .navigate4Service(jumpType, isNeedLogin, title, nativeRouter, webUrl, tittle,
                            itemEntity.getMenuList(), mContext);

        }
    }


    class ViewHolder {
        ImageView imageView;
        TextView textView;
        LinearLayout linearLayout;

    }
}
