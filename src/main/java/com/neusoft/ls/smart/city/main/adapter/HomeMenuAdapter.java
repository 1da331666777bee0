/*
 * Feeds a RecyclerView with fixed home menu entries taken from two resource arrays, icons and
 * titles, matched by index. Both arrays are loaded once in the constructor. The item count comes
 * from the title array, so the icon array needs at least as many entries. A tap reports the item's
 * title and position to the callback supplied at construction.
 */
package com.neusoft.ls.smart.city.main.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.main.callback.HomeMenuItemCallBack;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {
    private Context mContext;
    private TypedArray menuBg = null;
    private String[] menuTitle = null;
    private HomeMenuItemCallBack menuItemCallBack;

    public HomeMenuAdapter(Context context, HomeMenuItemCallBack callBack) {
        this.mContext = context;
        this.menuItemCallBack = callBack;
        // This must run before the RecyclerView asks for getItemCount, which reads
        // menuTitle.length.
        initMenuData();
    }

//    初始化 菜单数据
    private void initMenuData() {
        menuBg = mContext.getResources().obtainTypedArray(R.array.home_menu_icon);
        menuTitle = mContext.getResources().getStringArray(R.array.home_menu_title);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // -1 is the fallback returned when the icon array has no resource at this index, and that
        // value is passed to setBackgroundResource as is.
        int resourceId = menuBg.getResourceId(position, -1);
        holder.imageView.setBackgroundResource(resourceId);
        holder.textView.setText(menuTitle[position]);
        // The lambda captures the bind-time position; tapping the third item, for example, calls
        // onItemClick(menuTitle[2], 2).
        holder.llItem.setOnClickListener(view -> onClick(position));
    }

    private void onClick(int position) {
        menuItemCallBack.onItemClick(menuTitle[position], position);
    }


    @Override
    public int getItemCount() {
        // The count comes only from the title array, so a shorter icon array still yields rows for
        // every title.
        return menuTitle.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_menu);
            textView = itemView.findViewById(R.id.tv_menu);
            llItem = itemView.findViewById(R.id.ll_home_menu_item);
        }
    }
}
