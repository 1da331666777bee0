/*
 * Activity base that requests runtime permissions on API 23 and above and reports the outcome
 * through a PermissionInf. checkAll gathers the not-yet-granted entries of DefaultPermission into
 * _permissions and requests them under PERMISSION_REQ_ALL; check requests one permission under
 * PERMISSION_REQ_SINGLE. onRequestPermissionsResult tells the two apart by request code, sets the
 * matching pass flag and calls the handler. Below API 23 neither check method requests anything or
 * calls back.
 */
package com.neusoft.ls.base.permission.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.neusoft.ls.base.permission.DefaultPermission;
import com.neusoft.ls.base.permission.PermissionInf;
import com.neusoft.ls.base.ui.BaseBusinessActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现了权限检测，用户只需要调用check接口，并设定权限回调即可
 */
public abstract class LSPermissionActivity extends BaseBusinessActivity {

    /**
     * Results of the latest batch and single request; both stay false until a result arrives.
     */
    private boolean permissionAllPass=false;
    private boolean permissionSinglePass=false;

    /**
     * Handler for the next result; every check or checkAll call replaces it, so only the latest
     * caller's handler is notified.
     */
    private PermissionInf inf = null;

    public LSPermissionActivity() {
    }

    public boolean isPermissionAllPass() {
        return permissionAllPass;
    }

    public boolean isPermissionSinglePass() {
        return permissionSinglePass;
    }

    /**
     * Installs the default handler, whose two methods act alike: nothing happens on a pass, and on
     * a denial the screen closes.
     */
    public void setDefInf(){
        inf=new PermissionInf() {
            @Override
            public void checkAll(boolean result,List<String> permissions) {
                if(!result){//执行默认的操作，例如关闭界面
                    // The exit broadcast goes out at once, while this activity finishes 200 ms
                    // later from a background thread; an interrupt only ends the wait early.
                    Intent quitIntent = new Intent();
                    quitIntent.setAction("com.neusoft.ls.action.EXIT");
                    LSPermissionActivity.this.sendBroadcast(quitIntent);
                    //延时关闭当前页面
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) { }
                            LSPermissionActivity.this.finish();
                        }
                    }).start();
                }
            }
            @Override
            public void checkSingle(boolean result, String permission) {
                if(!result){//执行默认的操作，例如关闭界面
                    Intent quitIntent = new Intent();
                    quitIntent.setAction("com.neusoft.ls.action.EXIT");
                    LSPermissionActivity.this.sendBroadcast(quitIntent);
                    //延时关闭当前页面
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) { }
                            LSPermissionActivity.this.finish();
                        }
                    }).start();
                }
            }
        };
    }

    /*
    permission 使用默认权限中的，请知晓此权限是否在默认权限中
     */
    protected void check(String permission){
        // Uses the default handler and requests the permission only when it is not yet granted; if
        // it is already granted, no request is made and no callback runs. The break stops the loop
        // after the first request.
        setDefInf();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            for (int i = 0; i < DefaultPermission.getInstance().getDefaultPermission().length; i++) {
                if(checkSelfPermission(permission)!=PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{permission},DefaultPermission.PERMISSION_REQ_SINGLE);
                    break;
                }
            }
        }
    }

    /**
     * Like check(String), but the given handler receives this and later results until replaced.
     */
    protected void check(String permission,@NonNull PermissionInf inf){
        this.inf=inf;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            for (int i = 0; i < DefaultPermission.getInstance().getDefaultPermission().length; i++) {
                if(checkSelfPermission(permission)!=PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{permission},DefaultPermission.PERMISSION_REQ_SINGLE);
                    break;
                }
            }
        }
    }

    /**
     * Permissions asked for by the latest checkAll; onRequestPermissionsResult reads it by index,
     * so it must not change between the request and its result.
     */
    final List<String> _permissions=new ArrayList<>();
    /**
     * Descriptions of the entries in _permissions, in the same order, used only for the dialog
     * text.
     */
    List<String> _permisdionsNeeded=new ArrayList<>();

    /**
     * 检测权限，系统默认权限的前提下，如果配置列表存在，以配置列表为准
     */
    protected void checkAll(){
        // Uses the default handler; if every permission is already granted, it is called at once
        // with true and an empty list.
        setDefInf();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // Clearing both lists first keeps an earlier checkAll from adding entries to this
            // request.
            _permissions.clear();
            _permisdionsNeeded.clear();
            for (int i = 0; i < DefaultPermission.getInstance().getDefaultPermission().length; i++) {
                // The description is read at the same index as its permission, so a shorter
                // description array makes this throw ArrayIndexOutOfBoundsException.
                if(addPermission(_permissions,DefaultPermission.getInstance().getDefaultPermission()[i])){
                    _permisdionsNeeded.add(DefaultPermission.getInstance().getDefaultPermissionNeeded()[i]);
                }
            }
            if(_permissions.size()>0){
                if(_permisdionsNeeded.size()>0){
                    String message = "为使用此应用，您需要赋予以下权限 " ;
                    for(int i=0;i<_permisdionsNeeded.size();i++){
                        message+="，"+_permisdionsNeeded.get(i);
                    }
                    message+="，如果已彻底禁用了这些权限，请在系统设置->权限管理下找到此应用，进行权限赋予";
                     showMessageOKCancel(message
                             , new DialogInterface.OnClickListener() {
                            // The request is made only when the dialog's single button is tapped;
                            // dismissing the dialog another way sends no request and produces no
                            // callback.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(_permissions.
                                                    toArray(new String[0]),
                                            DefaultPermission.PERMISSION_REQ_ALL);
                                }
                            }
                    });
                    // Returning here leaves the request to the button, so it is not also sent
                    // below.
                    return;
                }
                this.requestPermissions(_permissions.
                        toArray(new String[0]), DefaultPermission.PERMISSION_REQ_ALL);
            }
            else{
                inf.checkAll(true,_permissions);
            }
        }
    }

    /**
     * Same scan as checkAll(), but uses the given handler and requests the missing permissions at
     * once, without the explanation dialog.
     */
    protected void checkAll(@NonNull PermissionInf inf){
        this.inf=inf;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            _permissions.clear();
            _permisdionsNeeded.clear();
            for (int i = 0; i < DefaultPermission.getInstance().getDefaultPermission().length; i++) {
                if(addPermission(_permissions,DefaultPermission.getInstance().getDefaultPermission()[i])){
                    _permisdionsNeeded.add(DefaultPermission.getInstance().getDefaultPermissionNeeded()[i]);
                }
            }
            if(_permissions.size()>0){
                if(_permisdionsNeeded.size()>0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(_permissions.
                                        toArray(new String[0]),
                                DefaultPermission.PERMISSION_REQ_ALL);
                    }
                    return;
                }
                this.requestPermissions(_permissions.
                        toArray(new String[0]), DefaultPermission.PERMISSION_REQ_ALL);
            }
            else{
                inf.checkAll(true,_permissions);
            }
        }
    }

    /**
     * The base handling runs first; only the two codes from DefaultPermission reach a handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == DefaultPermission.PERMISSION_REQ_ALL){
            //检测的权限判断是否有响应的权限没有通过
            List<String> denied=new ArrayList<>();
           // Results are matched to _permissions by position; e.g. asking for camera and audio and
           // getting granted, denied puts only audio in the denied list.
           for(int i=0;i<_permissions.size();i++){
               // A cancelled request gives empty arrays: its permissions count as not granted.
               if(i>=grantResults.length||grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                   denied.add(_permissions.get(i));
               }
           }
           if(denied.size()>0) {permissionAllPass=false;}
           else{permissionAllPass=true;}
           // inf is null only when no check method ran on this instance; the default handler is
           // then used.
           if(inf==null) {
                setDefInf();
           }
           inf.checkAll(permissionAllPass,denied);
        }
        if(requestCode == DefaultPermission.PERMISSION_REQ_SINGLE){
           // A single request carries exactly one permission, so only index 0 is read; a cancelled
           // one gives empty arrays and counts as not granted.
           if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
               permissionSinglePass=true;
           }
           else{ permissionSinglePass=false;}
           if(inf==null) {
               setDefInf();
           }
           // The permission name comes from the system's array, or is null when that array is
           // empty.
           inf.checkSingle(permissionSinglePass,permissions.length>0?permissions[0]:null);
        }
    }

    /**
     * 检测授权是否有，如果没有，则加入
     * @param permissions
     * @param permission
     * @return
     */
    private boolean addPermission(List<String> permissions,String permission) {
        // On API 23 and above, a missing permission is appended and true returned, while an
        // already granted one returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            } else { return false;}
        }
        return true;
    }

    /**
     * 显示权限说明对话框
     * @param message
     * @param okListener
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog dialog = new AlertDialog.Builder(LSPermissionActivity.this)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .create();

        dialog.show();

        Window window = dialog.getWindow();//获取弹出框;
        Display disp = getWindowManager().getDefaultDisplay();// 获取屏幕信息
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // After show(), the dialog is widened to 95% of the display width and centred, e.g. a 1080
        // px display gives 1026 px.
        layoutParams.width = (int) (disp.getWidth() * 0.95);// 将屏幕宽度的0,95作为dialog的宽度
        layoutParams.gravity = Gravity.CENTER;// 居中显示
        window.setAttributes(layoutParams);

    }
}
