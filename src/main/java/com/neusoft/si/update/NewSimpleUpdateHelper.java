/*
 * Checks a server for a newer app version and drives the update through dialogs and a background
 * download. checkUpdate sends the package name and current version code; a higher returned code
 * shows a prompt whose left button exits or dismisses depending on isForce and whose right button
 * starts updateAPK. updateAPK shows a progress dialog and streams the APK to a file on a new
 * thread, then launches the installer and closes the app, or re-shows the prompt after a failure.
 * The context must be an Activity because the exit paths cast it to finish it, and
 * checkUpdateDialog is shared state that the later listeners dismiss and re-show.
 */
package com.neusoft.si.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.core.helper.AppSystem;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.function.update.data.UpdateInfo;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.update.net.NewUpdateInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class NewSimpleUpdateHelper {

    private static final String TXT_APP_QUIT = "退出应用";
    private static final String TXT_UPDATE_CANCEL = "取消更新";
    private static final String TXT_CHECK_UPDATE_FAILED = "检查更新失败，请检查您的网络连接";
    private static final String TXT_ALREADY_LATEST = "已经是最新版本";
    private static final String TXT_ASK_TITLE = "应用更新";
    private static final String TXT_ASK_POSITIVE = "现在更新";
    private static final String TXT_UPDATE_FAILED = "更新失败，请检查您的网络连接";

    private Context context;
    private NewUpdateInterface updateInterface;
    private String pkgname;
    private int vcode;
    /**
     * Set only by onCheckUpdateSuccess; every button listener and the download thread dismiss or
     * re-show this instance, so they rely on it having been built first.
     */
    private AlertDialog checkUpdateDialog;
    private ProgressDialog updateDialog;
    private boolean downloadSuccess = false;  //更新下载可能存在失败的情况，若下载失败则不跳转到安装界面
    /**
     * Volatile because the progress dialog's button sets it on the UI thread while the download
     * loop reads it on its own thread.
     */
    private volatile boolean downloadCancelled = false;  //进度框的按钮停止下载

    /**
     * Reads the installed package name and version code once; updateInterface can be null, in
     * which case checkUpdate sends nothing.
     */
    public NewSimpleUpdateHelper(Context context, String baseUrl) {
        this.context = context;
        pkgname = context.getPackageName();
        vcode = AppSystem.getVersionCode(context);
        updateInterface = new ISRestAdapter<>(context, baseUrl,
                NewUpdateInterface.class).create();
    }

    public void checkUpdate() {
        if (updateInterface != null) {
            // The fixed "a" is passed as the second argument alongside the package name and local
            // version code.
            Call<UpdateInfo> call = updateInterface.checkUpdate(getPkgname(),"a", getVcode());
            call.enqueue(new ISCallback<UpdateInfo>(context, UpdateInfo.class) {
                @Override
                public void onSuccess(int httpCode, UpdateInfo data) {
                    onCheckUpdateSuccess(data);
                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String msg) {
                    onCheckUpdateFailure();
                }
            });
        }
    }

    public void onCheckUpdateSuccess(UpdateInfo updateInfo) {
        // The prompt appears only when the server's version code is strictly greater; an equal or
        // lower code, e.g. server 12 against installed 12, shows nothing at all.
        if (updateInfo.getVcode() > vcode) {
            checkUpdateDialog = buildCheckUpdateDialog(updateInfo);
            // This overrides the builder's setCancelable(isForce), so the prompt can never be
            // dismissed by the back key; only its buttons close it.
            checkUpdateDialog.setCancelable(false);
            checkUpdateDialog.show();
        }
    }

    public void onCheckUpdateFailure() {
        Toast.makeText(context, R.string.msg_error_newsimpleupdate_check_update_failed, Toast.LENGTH_SHORT).show();
    }

    public AlertDialog buildCheckUpdateDialog(final UpdateInfo updateInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_update, null);
        builder.setView(view);

        //标题
        TextView textViewTitle = (TextView) view.findViewById(R.id.textViewUpdateDialogTitle);
        textViewTitle.setText(TXT_ASK_TITLE);

        //内容
        TextView textViewContent = (TextView) view.findViewById(R.id.textViewUpdateDialogContent);
        // The comment is rendered as HTML, so tags in the server text become formatting; a null
        // comment shows an empty body.
        textViewContent.setText(Html.fromHtml(updateInfo.getComment()==null?"":updateInfo.getComment()));

        //左侧按钮
        Button btnLeft = (Button) view.findViewById(R.id.buttonUpdateDialogLeft);
        btnLeft.setText(genNegativeButtonText(updateInfo));
        btnLeft.setOnClickListener(genNegativeViewClickListener(updateInfo));

        //右侧按钮
        Button btnRight = (Button) view.findViewById(R.id.buttonUpdateDialogRight);
        btnRight.setText(TXT_ASK_POSITIVE);
        btnRight.setOnClickListener(genPositiveViewClickListener(updateInfo));

        //是否可以取消，强制更新不能取消，其它更新可以取消
        builder.setCancelable(updateInfo.isForce());

        return builder.create();
    }

    public String genNegativeButtonText(UpdateInfo updateInfo) {
        return updateInfo.isForce() ?
                context.getString(R.string.msg_txt_newsimpleupdate_quit) :
                context.getString(R.string.msg_txt_newsimpleupdate_cancel);
    }

    public View.OnClickListener genNegativeViewClickListener(final UpdateInfo updateInfo) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // A forced update leaves no way to keep using the old version: this button
                // broadcasts the exit action and finishes the hosting Activity.
                if (updateInfo.isForce()) {
                    //点击了退出应用
                    checkUpdateDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction("com.neusoft.si.action.EXIT");
                    context.sendBroadcast(intent);
                    ((Activity) context).finish();
                } else {
                    //点击了取消更新
                    checkUpdateDialog.dismiss();
                }
            }
        };
    }

    public View.OnClickListener genPositiveViewClickListener(final UpdateInfo updateInfo) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // The prompt is dismissed, not discarded; the download thread re-shows the same
                // instance if the download fails.
                checkUpdateDialog.dismiss();
                updateAPK(updateInfo);
            }
        };
    }

    public void updateAPK(final UpdateInfo updateInfo) {
        // Reset so a retry after an earlier cancel does not stop the new download at once.
        downloadCancelled = false;
        updateDialog = buildUpdateDialog();
        updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        updateDialog.setTitle(context.getString(R.string.msg_txt_newsimpleupdate_dialog_title));
        updateDialog.setCancelable(false);
        updateDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.msg_txt_newsimpleupdate_dialog_negative),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting this makes the download loop stop before its next read; the
                        // thread then skips both the installer and the failure toast.
                        downloadCancelled = true;
                        if (updateInfo.isForce()) {
                            //点击了退出应用
                            checkUpdateDialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction("com.neusoft.si.action.EXIT");
                            context.sendBroadcast(intent);
                            ((Activity) context).finish();
                        } else {
                            //点击了取消更新
                            checkUpdateDialog.dismiss();
                        }
                    }
                });
        updateDialog.show();
        new Thread(new Runnable() {//下载文件
            @Override
            public void run() {
                // The worker needs its own Looper for Toast.makeText to work here; Looper.loop at
                // the end runs that queue so the toasts are displayed.
                Looper.prepare();
                BufferedInputStream bis = null;
                FileOutputStream fos = null;
                Response response = null;
                File apkFile = new File(AppSystem.getAppUpdatePath(context) + "update.apk");
                // Any earlier update.apk is removed first so this run writes into a fresh file.
                if(apkFile.exists()){
                    apkFile.delete();
                }
                try {
                	OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
						                .url(updateInfo.getUrl())
						                .addHeader("Content-Type", "application/json")
						                .build();  
                    response = client.newCall(request).execute();  
                    // A non-2xx status is turned into an IOException so it takes the same failure
                    // path as a network error: a toast, then the prompt shown again.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    InputStream is = response.body().byteStream();
                    bis = new BufferedInputStream(is);
                    fos = new FileOutputStream(apkFile);
                    byte[] buffer = new byte[1024];
                    int len;
                    long total = 0;
                    // Progress is counted in KiB: for a reported size of 5,242,880 bytes the max
                    // is 5120, and after 3,072,000 bytes read the bar shows 3000. Cancellation is
                    // checked before each 1024-byte read, so a stop takes effect after the current
                    // chunk.
                    while (!downloadCancelled && (len = bis.read(buffer)) != -1) {
                        total += len;
                        fos.write(buffer, 0, len);
                        //更新进度条
                        updateDialog.setMax(new Long(updateInfo.getSize() / 1024).intValue());
                        updateDialog.setProgress(new Long(total / 1024).intValue());
                    }
                    fos.flush();
                    fos.close();
                    bis.close();
                    is.close();
                    // A cancelled loop also ends normally, so success is decided by the flag
                    // rather than by reaching this line.
                    downloadSuccess = !downloadCancelled;
                } catch (FileNotFoundException exception) {
                    Toast.makeText(context, R.string.msg_error_newsimpleupdate_update_failed, Toast.LENGTH_SHORT).show();
                } catch (IOException exception) {
                    Toast.makeText(context, R.string.msg_error_newsimpleupdate_update_failed, Toast.LENGTH_SHORT).show();
                } finally {
                    // The finally block runs on every path, so the progress dialog closes and the
                    // response is released even after an exception; closing fos again after a
                    // normal close has no effect.
                    if (updateDialog.isShowing())
                        updateDialog.dismiss();
                    if (response != null)
                        response.close();
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException exception) {
                    }
                }
                // On success the saved file is opened with the APK MIME type to start the system
                // installer, and then the exit broadcast and finish close the app.
                if (downloadSuccess) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
                if (downloadSuccess) {
                    Intent intent = new Intent();
                    intent.setAction("com.neusoft.si.action.EXIT");
                    context.sendBroadcast(intent);
                    ((Activity) context).finish();
                } else if (!downloadCancelled) {
                    Toast.makeText(context, R.string.msg_error_newsimpleupdate_update_failed, Toast.LENGTH_SHORT).show();
                    checkUpdateDialog.show();
                }
                Looper.loop();
            }
        }).start();
    }

    public ProgressDialog buildUpdateDialog() {
        return new ProgressDialog(context);
    }

    public String  getPkgname(){
        return pkgname;
    }
    public int getVcode(){
        return  vcode;
    }
}
