/*
 * Shows the user's messages as rows of time, title and plain-text content, and opens a message
 * detail route when a row is tapped. The same context and list go to BaseListAdapter, and this
 * class keeps its own references to read items in getView. Rows are recycled through a tagged
 * Holder, and every bind rewrites the text fields and the click listener.
 */
package com.neusoft.ls.smart.city.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.ui.BaseListAdapter;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.net.entity.MessageListResEntity;

import java.util.List;

public class MineMessageAdapter extends BaseListAdapter<MessageListResEntity.ContentBean> {

    private Context context;

    private List<MessageListResEntity.ContentBean> mList = null;

    public MineMessageAdapter(Context context, List<MessageListResEntity.ContentBean> list) {
        super(context, list);
        this.context = context;
        this.mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view = convertView;
        // On first use the row is inflated and its views are cached in a Holder stored as the tag,
        // so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_message, parent, false);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            holder.title = (TextView) view.findViewById(R.id.tv_content_title);
            holder.content = (TextView) view.findViewById(R.id.tv_content);
            holder.detail = (TextView) view.findViewById(R.id.tv_detail);
            holder.tvRed = (TextView) view.findViewById(R.id.mine_red);
            holder.ll_item=(LinearLayout)view.findViewById(R.id.ll_mine_item);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.time.setText(mList.get(position).getCreatedAt());
        holder.title.setText(mList.get(position).getTitle());
        // Content is set as plain text, so any markup in it appears literally, unlike the HTML
        // handling in DynamicMessageAdapter.
        holder.content.setText(mList.get(position).getContent());
        // Opens /function/mine_message with msg_id and title extras through this adapter's
        // context. The list is read when the tap happens, so it uses whatever entry is at that
        // position then.
        holder.ll_item.setOnClickListener(v -> ARouter.getInstance().build("/function/mine_message")
                .withString("msg_id",mList.get(position).getMsg_id())
                .withString("title", mList.get(position).getTitle()).navigation(context));
        return view;
    }

    class Holder {
        TextView time;
        TextView title;
        TextView content;
        TextView detail;
        LinearLayout ll_item;
        TextView tvRed;
    }


}
