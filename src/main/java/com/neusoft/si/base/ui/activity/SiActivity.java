/*
 * Base activity that, once created, listens for the broadcast action "com.neusoft.si.action.EXIT"
 * and finishes itself when it arrives. Any broadcast with that action therefore closes all such
 * activities that are still registered. It reports activity and page sessions to MobclickAgent in
 * onResume and onPause. It also offers navigation, keyboard-hiding and toast helpers. isLive is
 * true from the end of onCreate until onDestroy, and the toast helpers check it.
 */
package com.neusoft.si.base.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.behavior.IInitPage;
import com.umeng.analytics.MobclickAgent;

/**
 * 所有在项目中增加的activity需要完成的基类
 */
public abstract class SiActivity extends Activity implements IInitPage {

    /**
     * Becomes true only after the receiver is registered, and false right after it is
     * unregistered.
     */
    private boolean isLive = false; // 是否打开的状态

    /**
     * Stays null unless setPageTitle is called. While it is empty, onPageStart and onPageEnd are
     * skipped.
     */
    private String pageTitle;
    /**
     * Set this before onResume. If it is set later, the first onPause emits onPageEnd without a
     * matching onPageStart.
     */
    protected void setPageTitle(String pageTitle){
        this.pageTitle=pageTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.neusoft.si.action.EXIT");
        // This registration is undone in onDestroy. The two must stay paired, or
        // unregisterReceiver will fail.
        this.registerReceiver(broadcastReceiver, intentFilter);

        isLive = true;

        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (StrUtil.isNotEmpty(pageTitle)){
            MobclickAgent.onPageEnd(pageTitle);
        }
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (StrUtil.isNotEmpty(pageTitle)){
            MobclickAgent.onPageStart(pageTitle);
        }
        // The page start is recorded before the activity session resumes. onPause reverses that
        // order.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

        finish();
    }

    @Override
    public void finish(){
        super.finish();
    }

    @Override
    protected void onDestroy() {
        this.unregisterReceiver(broadcastReceiver);
        isLive = false;
        super.onDestroy();
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * 通用跳转界面
     *
     * @param clazz 目标Activity
     */
    public void turnTo(Class<?> clazz) {
        Intent intent =  new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * 通用跳转界面,可传递数据
     *
     * @param clazz  目标Activity
     * @param intent 携带的信息
     */
    public void turnTo(Class<?> clazz, Intent intent) {
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * 释放系统键盘
     */
    protected void hideInputMethod(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 释放系统键盘
     */
    protected void hideInputMethod() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so no particular focused view is needed.
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 消息
     *
     * @param msg 消息内容
     */
    public void showToast(String msg) {
        if (isLive) {
            // "" + msg shows the text "null" for a null message instead of throwing.
            Toast.makeText(SiActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 消息
     *
     * @param strId 消息内容
     */
    public void showToast(int strId) {
        if (isLive) {
            // getText throws Resources.NotFoundException for an unknown id, even though the toast
            // itself is skipped when not live.
            Toast.makeText(SiActivity.this, "" + getResources().getText(strId), Toast.LENGTH_SHORT).show();
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the intent's extras. Receiving the action is enough to finish.
            finish();
        }
    };
}
