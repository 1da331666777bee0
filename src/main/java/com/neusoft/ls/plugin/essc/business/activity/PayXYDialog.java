/*
 * A fixed-size confirm/cancel dialog that inflates its layout when it is created and passes button
 * taps on to a host callback. The host constructs it, calls setCallback, then shows it; onCreate
 * runs init, which wires both buttons to onClick and sizes the window to 300 by 450 dp over a
 * transparent background. Taps made while no callback is set are ignored. Every click is bracketed
 * by instrumentation enter and exit calls.
 */
package com.neusoft.ls.plugin.essc.business.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.ls.plugin.essc.R;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class PayXYDialog extends Dialog implements View.OnClickListener{
    /**
     * Held weakly so the dialog does not keep the context alive; init and dpTpPx dereference it
     * and assume it is still reachable.
     */
    private WeakReference<Context> context;
    private DialogCallback callback;
    private TextView btnConfirm, btnCancel;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit hook still runs before this early return, so enter and exit stay paired.
        if (callback == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        if (id == R.id.confirm_btn) {
            // doConfirm is called with no arguments here, so its varargs array is empty.
            callback.doConfirm();
        } else if (id == R.id.cancel_btn) {
            callback.doCancel();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public PayXYDialog(Context context, DialogInterface.OnKeyListener keyListener) {
        super(context, R.style.Dialog);
        this.context = new WeakReference<>(context);
        // The key listener lets the host handle key presses such as back while the dialog is
        // showing.
        setOnKeyListener(keyListener);
    }

    public PayXYDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = new WeakReference<>(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // Inflated with a null parent, so the root's XML layout size is not applied; the window
        // size is set explicitly below.
        View view = LayoutInflater.from(context.get()).inflate(R.layout.dialog_pay, null);
        setContentView(view);
        btnConfirm = (TextView) view.findViewById(R.id.confirm_btn);
        btnCancel = (TextView) view.findViewById(R.id.cancel_btn);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height are written after setContentView and override the theme's default
        // window size.
        lp.width = dpTpPx(300);
        lp.height = dpTpPx(450);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public int dpTpPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 300 dp gives
        // 450.0, which becomes 450.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.get().getResources().getDisplayMetrics()) + 0.5);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public interface DialogCallback {
        void doConfirm(Object ... objects);

        void doCancel();
    }
}
