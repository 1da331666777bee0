/*
 * Process-wide holder of the runtime permissions to request and a parallel list of user-facing
 * descriptions. Each list is lazily filled with built-in defaults unless replaced through its
 * setter. Description i explains permission i, and LSPermissionActivity reads both lists by the
 * same index. A replacement description array must therefore be at least as long as the permission
 * array. The two request codes tag requestPermissions calls so results for a batch and a single
 * request can be told apart.
 */
package com.neusoft.ls.base.permission;

import android.Manifest;

/**
 * 权限的默认设置，包括配置和系统的默认配置
 */
public class DefaultPermission {
    /**
     * Created on first getInstance call and kept for the process lifetime.
     */
    private static DefaultPermission instance;

    public static final int PERMISSION_REQ_ALL=909;
    public static final int PERMISSION_REQ_SINGLE=919;
    //需要申请的权限
    private String[] defaultPermission;
    private String[] defaultPermissionNeeded;
    private DefaultPermission(){}

    public static DefaultPermission getInstance() {
        if(instance==null){
            instance=new DefaultPermission();
        }
        return instance;
    }

    /**
     * A null field, including one set to null through the setter, makes the getter restore the
     * built-in list.
     */
    public String[] getDefaultPermission() {
        if(defaultPermission==null)
            initBuiltInDefaultPermission();
        return defaultPermission;
    }

    public void setDefaultPermission(String[] defaultPermission) {
        this.defaultPermission = defaultPermission;
    }

    public String[] getDefaultPermissionNeeded() {
        if(defaultPermissionNeeded==null)
            initBuiltInDefaultPermissionNeeded();
        return defaultPermissionNeeded;
    }

    public void setDefaultPermissionNeeded(String[] defaultPermissionNeeded) {
        this.defaultPermissionNeeded = defaultPermissionNeeded;
    }

    private void initBuiltInDefaultPermission(){
        defaultPermission=new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    private void initBuiltInDefaultPermissionNeeded(){
        defaultPermissionNeeded=new String[]{
                "允许程序读取外部存储",
                "允许程序写入外部存储",
                "访问电话状态",
                "访问使用照相设备",
                "允许程序录制音频",
                "访问帐户列表",
                "允许程序读取用户联系人数据",
                "通过GPS芯片接收卫星的定位信息",
                "允许程序访问CellID或WiFi热点来获取粗略的位置"
        };
    }
}
