/*
 * Renders dynamic message entries into rows showing time, title, an HTML description and an
 * optional avatar, and opens a detail route when a row that has a message type is tapped. The same
 * context and list go to BaseListAdapter, and this class also keeps its own references to them for
 * getView. Each bind resets the text, link handling, click listener and image visibility, so a
 * recycled row carries nothing over from its previous item.
 */
package com.neusoft.ls.smart.city.main.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.ui.BaseListAdapter;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.net.entity.DynamicMessageEntity;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

/**动态 消息  适配器
 */

public class DynamicMessageAdapter extends BaseListAdapter<DynamicMessageEntity.ContentBean> {

    private  Context mContext ;
    /**
     * This is the same list handed to the superclass, so both read the same entries.
     */
    private  List<DynamicMessageEntity.ContentBean> mList=null;
    public DynamicMessageAdapter(Context context, List<DynamicMessageEntity.ContentBean> list) {
        super(context, list);
        mContext=context;
        mList=list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder ;
        View view = convertView;
        // A row is inflated only when nothing is recycled, and the holder is tagged onto it for
        // reuse.
        if (null== view){
            holder = new Holder();
           view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_message,parent,false);
            holder.time=(TextView) view.findViewById(R.id.tv_time);
            holder.title=(TextView) view.findViewById(R.id.tv_content_title);
            holder.content=(TextView) view.findViewById(R.id.tv_content);
            holder.detail=(TextView) view.findViewById(R.id.tv_detail);
            holder.imageView=(ImageView)view.findViewById(R.id.iv_message);
            holder.ll_item=(LinearLayout)view.findViewById(R.id.ll_mine_item);
            view.setTag(holder);
        }else{
            // Here view and convertView are the same object, so the tag read is the holder set
            // when the row was first inflated.
            holder=(Holder)convertView.getTag();
        }

        holder.time.setText(mList.get(position).getCreatedAt());
        holder.title.setText(mList.get(position).getTitle());
        // A null description becomes an empty string before parsing, so Html.fromHtml always gets
        // text; for example "<b>Notice</b>" shows the word Notice in bold.
        String html=mList.get(position).getDesc() == null ?"" :mList.get(position).getDesc();
        Spanned spanned= Html.fromHtml(html);
        holder.content.setText(spanned);
        // Makes links inside the parsed description respond to taps instead of rendering as inert
        // text.
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        holder.ll_item.setOnClickListener(v -> {
            // 消息类型为空时不跳转
            if (mList.get(position).getType()==null){
                return;
            }else {
                ARouter.getInstance().build("/function/dynamic").withString("content",mList.get(position).getContent()).withString("title",mList.get(position).getTitle()).navigation();
            }
        });
        // Both branches are needed: a recycled row may have been hidden by an earlier item, so a
        // present avatar must set VISIBLE again. GONE also removes the image's space from the
        // layout.
        if (mList.get(position).getAvatar()!=null){
            holder.imageView.setVisibility(View.VISIBLE);
            EasyGlide.loadImage(mContext,mList.get(position).getAvatar().toString(),holder.imageView);
        }else{
            holder.imageView.setVisibility(View.GONE);

        }

        return view;
    }

    class Holder{
        TextView time;//消息时间
        TextView title;//消息标题
        TextView content;//消息内容
        TextView detail;//消息详情
        LinearLayout ll_item;
        ImageView imageView ;// 消息类型图片

    }
}
