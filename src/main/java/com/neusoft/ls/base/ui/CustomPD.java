/*
 * Progress dialog that shows an inflated wait layout with a frame animation and ignores touches
 * outside it. Three listeners wired in onCreate share the haveDialog flag. Showing sets the flag
 * and starts the animation, and dismissing clears it. While the flag is set, the back key is
 * consumed and passed to an optional OnKeyBackListener instead of closing the dialog.
 */
package com.neusoft.ls.base.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class CustomPD extends ProgressDialog {
    private Context context;
    private OnKeyBackListener onKeyBack;
    /**
     * True from onShow until onDismiss; the back key is intercepted only in that span.
     */
    private boolean haveDialog;

    public CustomPD(Context context) {
        super(context);
        this.context = context;
        this.setCanceledOnTouchOutside(false);
    }

    public CustomPD(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.module_sipay_view_wait_pd, null);
        // The wait layout is added on top of the content ProgressDialog sets up itself.
        this.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        setScreenBrightness();

        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                haveDialog = true;
                ImageView img = (ImageView) findViewById(R.id.img);
                // The img view's background must be an AnimationDrawable, or this cast throws when
                // the dialog is shown.
                AnimationDrawable anim = (AnimationDrawable) img
                        .getBackground();
                anim.start();
            }
        });

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && haveDialog) {
                    if (onKeyBack != null) {
                        onKeyBack.onBackClick(dialog);
                    }
                    // Back is consumed even with no listener set, so the dialog then stays open.
                    return true;
                }
                // Other keys, and back before onShow has run, go on to default handling.
                return false;
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                haveDialog = false;
            }
        });
    }

    private void setScreenBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.3f;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public OnKeyBackListener getOnKeyBack() {
        return onKeyBack;
    }

    public void setOnKeyBack(OnKeyBackListener onKeyBack) {
        // Read at each back press, so it may be set before or after the dialog is shown.
        this.onKeyBack = onKeyBack;
    }

    public interface OnKeyBackListener {
        void onBackClick(DialogInterface dlg);
    }
}
