/*
 * Builds, but does not show, a non-cancelable alert dialog with a title, a message and one
 * positive button; callers must call show() themselves.
 */
package com.neusoft.si.lvlogin.lib.inspay.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    public static AlertDialog.Builder showDialog(final Context context, final String title, final String msg, final int okid, final DialogInterface.OnClickListener onOkListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false).setPositiveButton(okid,
                onOkListener);
    }
}
