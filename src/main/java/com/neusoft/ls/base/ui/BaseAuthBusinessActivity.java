/*
 * Base Activity that holds a login data object of type T and keeps it in step with auth
 * broadcasts. A subclass supplies an AuthDataListener, and setting it loads the object at once.
 * Between onCreate and onDestroy, each GET, REFRESH or LOST broadcast is posted through
 * runOnUiThread to a callback. That callback either rereads t or resets the stored data. Without a
 * listener every callback does nothing and t keeps its last value. The pause and resume hooks also
 * report to the analytics agent.
 */
package com.neusoft.ls.base.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;

public class BaseAuthBusinessActivity<T> extends Activity implements AuthChangeListener {
    /**
     * Last object read through the listener. onLost resets the stored data but leaves this field
     * as it was until the next read.
     */
    protected T t;
    protected AuthDataListener<T> authDataListener;


    public AuthDataListener<T> getAuthDataListener() {
        return authDataListener;
    }

    public void setAuthDataListener(AuthDataListener<T> authDataListener) {
        this.authDataListener = authDataListener;
        // Reads at once, so t is filled as soon as a listener is set.
        onGet();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions other than the three filtered ones fall through every branch and are
            // ignored.
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(AuthEventConstant.ACTION_AUTH_LOST)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onLost();
                        }
                    });
                } else if (intent.getAction().equals(AuthEventConstant.ACTION_AUTH_REFRESH)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onNeedRead();
                        }
                    });
                } else if (intent.getAction().equals(AuthEventConstant.ACTION_AUTH_GET)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onGet();
                        }
                    });
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AuthEventConstant.ACTION_AUTH_GET);
        filter.addAction(AuthEventConstant.ACTION_AUTH_REFRESH);
        filter.addAction(AuthEventConstant.ACTION_AUTH_LOST);
        // Registration here is paired with the unregister in onDestroy, so broadcasts sent before
        // onCreate or after onDestroy are not seen.
        registerReceiver(broadcastReceiver, filter, AuthEventConstant.PERMISSION_AUTH_EVENT, null);
        StatbusUtil.setCustomAuthRouteStatusBar(this);

        //设置删除没用的日志
        MobclickAgent.setDebugMode(false);

        //设置自动采集页面
        MobclickAgent.openActivityDurationTrack(true);

        //统计模式设置为普通统计模式
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration made in onCreate.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInputMethod(View v) {
        // Uses the window token of the given view, so v must be attached to this Activity's
        // window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so no particular view is needed.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onGet() {
        if (authDataListener != null) {
            // onGet and onNeedRead perform the same reread; they differ only in which broadcast
            // triggers them.
            t = authDataListener.getSingleton(this);
        }
    }

    @Override
    public void onLost() {
        if (authDataListener != null) {
            // Resets the stored data through the listener; t is not cleared.
            authDataListener.resetSingleton(this);
        }
    }

    @Override
    public void onNeedRead() {
        if (authDataListener != null) {
            t = authDataListener.getSingleton(this);
        }
    }
}
