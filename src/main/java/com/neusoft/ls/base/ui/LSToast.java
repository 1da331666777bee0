/*
 * Wraps a second Toast it creates itself, into which show places a custom layout with the message.
 * getInstance builds a new LSToast on each call, so the static lsToast holds only the most recent
 * one.
 */
package com.neusoft.ls.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

//吐司的封装

public class LSToast extends Toast {
    private Toast toast;
    private View toastView;
    private Context mContext;
    public static LSToast lsToast;

    public LSToast(Context context) {
        super(context);
        mContext = context;
        toastView = LayoutInflater.from(mContext).inflate(R.layout.layout_lstoast, null);
        if (toast == null) {
            toast = new Toast(mContext);
        }
    }

    public static LSToast getInstance(Context context) {
        lsToast = new LSToast(context);
        return lsToast;
    }

    public void show(String msg, int time) {
        // The time value goes straight to setDuration, so it should be Toast.LENGTH_SHORT or
        // LENGTH_LONG.
        toast.setDuration(time);
        TextView textView = (TextView) toastView.findViewById(R.id.tv_ls_toast);
        textView.setText(msg);
        toast.setView(toastView);
        toast.show();
    }
}
