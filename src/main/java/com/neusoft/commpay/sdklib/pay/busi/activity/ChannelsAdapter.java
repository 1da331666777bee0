/*
 * Renders each payment channel as a CheckBox row whose left icon comes from the channel's
 * methodId, whose text is its Chinese method name and whose check mirrors the DTO flag; rows
 * recycle through a ViewHolder in the view tag.
 */
package com.neusoft.commpay.sdklib.pay.busi.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.neusoft.commpay.sdklib.R;
import com.neusoft.commpay.sdklib.pay.busi.bean.CommPayMethodsDTO;
import com.neusoft.ls.base.core.utils.Utility;
import com.neusoft.ls.base.ui.BaseListAdapter;

import java.util.List;

/**
 * @Title: ChannelsAdapter
 */
public class ChannelsAdapter extends BaseListAdapter<CommPayMethodsDTO.ChannelsDTO> {

    public ChannelsAdapter(Context mContext) {
        super(mContext);
    }

    public ChannelsAdapter(Context mContext, List<CommPayMethodsDTO.ChannelsDTO> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // First use of this row view: inflate the layout and cache its CheckBox in the tag so
        // later recycles skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = getmInflater().inflate(R.layout.module_sipay_layout_chanels_item, null);
            holder.checkBox = (CheckBox) view.findViewById(R.id.chb_chanel);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CommPayMethodsDTO.ChannelsDTO channelsDTO = getList().get(position);
        // A null methodId leaves the row unbound and returns the view as inflated or recycled.
        if (null != channelsDTO.getChannel().getMethodId()) {
            int ic_chanel_res = 0;
            // Example: "4" selects the tpapay icon; "3" and "5" share the unionpay icon; any other
            // id, such as "7", keeps 0.
            switch (channelsDTO.getChannel().getMethodId()) {
                case "1":// 微信
                    ic_chanel_res = R.drawable.module_sipay_tenpay;
                    break;
                case "2"://支付宝
                    ic_chanel_res = R.drawable.module_sipay_alipay;
                    break;
                case "3"://合作银行
                    ic_chanel_res = R.drawable.module_sipay_unionpay;
                    break;
                case "4": // 三代卡
                    ic_chanel_res = R.drawable.module_sipay_tpapay;
                    break;
                case "5":
                    ic_chanel_res = R.drawable.module_sipay_unionpay;
                    break;
                case "6":
                    ic_chanel_res = R.drawable.module_sipay_unionpay_no_jump;
                    break;
            }

            // 未知渠道时资源id为0，不显示图标
            try {

                // getDrawable throws for resource id 0, so the unknown case becomes a null icon
                // instead.
                Drawable chanelDrawable = ic_chanel_res == 0 ? null : ContextCompat.getDrawable(getContext(), ic_chanel_res);

                Drawable checkDrawable = ContextCompat.getDrawable(getContext(), R.drawable.module_sipay_chanels_check_selector);

                // setCompoundDrawables uses each drawable's own bounds, so they are set first: 29
                // dp square for the channel icon, 15 dp for the check selector, converted with
                // Utility.dip2px.
                if (chanelDrawable != null) {
                    chanelDrawable.setBounds(0, 0, Utility.dip2px(getContext(), 29), Utility.dip2px(getContext(), 29));
                }

                checkDrawable.setBounds(0, 0, Utility.dip2px(getContext(), 15), Utility.dip2px(getContext(), 15));

                holder.checkBox.setCompoundDrawables(chanelDrawable, null, checkDrawable, null);

                // Both branches set the state so a recycled row never keeps the previous item's
                // check.
                if (channelsDTO.isChecked()) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setText(channelsDTO.getChannel().getMethodNameCn());

            } catch (Exception e) {

            }
        }
        return view;
    }


    private static class ViewHolder {
        CheckBox checkBox;
    }

}
