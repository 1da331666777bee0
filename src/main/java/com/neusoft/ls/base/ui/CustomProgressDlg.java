/*
 * Loading dialog with one message line. It holds its Context only weakly and dismisses only while
 * that Context is an Activity that is not finishing. The showLoading overloads default the message
 * text and set cancelable to true unless told otherwise, then set both and call show.
 */
package com.neusoft.ls.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 自定义的progressdialog
 */
public class CustomProgressDlg extends Dialog implements DialogInterface.OnCancelListener{

    /**
     * Weak, so this dialog alone does not keep the Context reachable; once it is collected,
     * stopLoading does nothing.
     */
    private WeakReference<Context> mContext = new WeakReference<Context>(null);

    private TextView tipTextView;

    public CustomProgressDlg(Context context){
        super(context, R.style.Custom_Progress);

        mContext = new WeakReference<Context>(context);

        View view = LayoutInflater.from(context).inflate(R.layout.custom_view_pd,null);
        addContentView(view , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tipTextView = (TextView) view.findViewById(R.id.tipTextView);

        // Registers itself, so cancelling by back or touch calls onCancel.
        setOnCancelListener(this);
    }

    //用户取消对话框时候的动作 有需求在添加
    @Override
    public void onCancel(DialogInterface dialog) {

        Context ctxt = mContext.get();
    }

    //开启对话框
    public void showLoading(Context context) {
        showLoading(context, "请求数据");
    }

    public void showLoading(Context context, CharSequence msg) {
        this.showLoading(context, msg, true);
    }

    public void showLoading(Context context, boolean cancelable) {
        this.showLoading(context, "请求数据", cancelable);
    }

    public void showLoading(Context context, CharSequence msg, boolean cancelable) {

        // Text and cancelable are set on every call, so a reused dialog shows the latest values.
        tipTextView.setText(msg);
        setCancelable(cancelable);
        show();
    }

    //关闭对话框
    public void stopLoading(){

        Context ctxt = mContext.get();

        // Nothing is dismissed if the Context was collected, the dialog is hidden, the Context is
        // not an Activity, or the Activity is finishing.
        if(ctxt != null && isShowing()){

            if(ctxt instanceof Activity){
                if (!((Activity) ctxt).isFinishing()) {
                    dismiss();
                }
            }

            if(ctxt instanceof FragmentActivity){
                if (!((FragmentActivity) ctxt).isFinishing()) {
                    dismiss();
                }
            }
        }
    }
}
