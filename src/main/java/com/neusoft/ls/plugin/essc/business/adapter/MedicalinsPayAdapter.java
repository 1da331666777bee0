/*
 * Backs a list view with bank cards, showing each card's number on a row whose background depends
 * on the issuing bank code. The list given to the constructor is kept by reference in the public
 * cards field, so count and rows always reflect its current contents. Row ids are simply
 * positions.
 */
package com.neusoft.ls.plugin.essc.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.ls.plugin.essc.R;
import com.neusoft.ls.plugin.essc.business.bean.BankCardDto;

import java.util.List;

/**
 * 医保支付银行卡列表的adapter
 *
 */

public class MedicalinsPayAdapter extends BaseAdapter {

    public List<BankCardDto> cards;
    private Context context;

    public MedicalinsPayAdapter(Context context, List<BankCardDto> list) {
        cards = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw.
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; convertView is never reused, and the holder only
        // groups this row's view lookups.
        View view = inflater.inflate(R.layout.module_sipay_medicalins_pay_bankcards, null);
        ViewHolder holder = new ViewHolder();
        holder.layout_item_bg = (RelativeLayout) view.findViewById(R.id.layout_item_bg);
        holder.item_medicalins_pay_bankname = (TextView) view.findViewById(R.id.item_medicalins_pay_bankname);
        holder.item_medicalins_pay_bankname.setText(cards.get(position).getBankCardNo());
        // Only these two codes set a background; any other code, or null, leaves the layout's
        // default.
        if ("95533".equals(cards.get(position).getReleaseBank())) {
            holder.layout_item_bg.setBackgroundResource(R.drawable.module_sipay_bg_bcb);
        } else if ("95555".equals(cards.get(position).getReleaseBank())) {
            holder.layout_item_bg.setBackgroundResource(R.drawable.module_sipay_bg_cmbc);
        }

        return view;
    }

    class ViewHolder {
        public RelativeLayout layout_item_bg;

        public TextView item_medicalins_pay_bankname;
    }
}
