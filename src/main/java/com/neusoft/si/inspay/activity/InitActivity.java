/*
 * Splash screen that shows the layout, waits, and then hands control to the login flow and an
 * update check. Once the permission callback reports all permissions granted, a background thread
 * sleeps 1000 ms and the UI thread posts the prepared what=200 message with a 500 ms delay. Below
 * Android M, initEvent does the same with a 1500 ms delay. MyHandler receives that message,
 * requests ResultBridgeActivity with the initial-jump extra and starts the update check, and
 * turnToLogin closes the splash shortly after. If any permission is refused, an exit broadcast is
 * sent and the screen closes.
 */
package com.neusoft.si.inspay.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.base.ui.anno.PermissionInf;
import com.neusoft.si.function.updateUnit.UpdateUtil;
import com.neusoft.si.function.updateUnit.callback.impl.DefaultUpdateImpl;

import java.lang.ref.WeakReference;
import java.util.List;

public class InitActivity extends SiPermissionActivity {
    private MyHandler handler;
    private Message msg;
    private static boolean firstInstall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The one Message built here, with what=200, is the only code MyHandler acts on; any other
        // what is ignored.
        handler = new MyHandler(this);
        msg = new Message();
        msg.what = 200;

        //动态获取权限
        PermissionInf pi = new PermissionInf() {
            @Override
            public void checkAll(boolean allPass, List<String> unPassPermissions) {
                // When all are granted, the wait is a 1000 ms sleep plus a 500 ms delay, so the
                // jump happens about 1.5 s after the callback.
                if (allPass) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //闪屏等待
                            try {
                                Thread.sleep(1000);//仅显示logo
                            } catch (InterruptedException e) {
                                LogUtil.d("w", e.getMessage());
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    handler.sendMessageDelayed(msg, 500);
                                }
                            });
                        }
                    }).start();
                } else {
                    // Refused: broadcasts the exit action and closes the splash without jumping
                    // anywhere.
                    Intent intent = new Intent();
                    intent.setAction("com.neusoft.si.action.EXIT");
                    sendBroadcast(intent);
                    finish();
                }
            }

            @Override
            public void checkSingle(boolean singlePass, String unPassPermissions) {

            }
        };

        checkAll(pi);

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Below Android M this path schedules the jump: a 1000 ms sleep plus a 1500 ms delay,
        // about 2.5 s after start.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //闪屏等待
                    try {
                        Thread.sleep(1000);//仅显示logo
                    } catch (InterruptedException e) {
                        LogUtil.d("w", e.getMessage());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendMessageDelayed(msg, 1500);
                        }
                    });
                }
            }).start();
        }
    }

    private void turnToLogin() {
        //跳转至登录界面
        turnTo(ResultBridgeActivity.class, new Intent().putExtra(
                "INTENT_PARAM", "INTENT_PARAM_INITIAL_JUMP"));

        // finish is called about 200 ms after the jump is requested, from a background thread; an
        // interrupted sleep is ignored, so finish still runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //闪屏等待
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
                finish();
            }
        }).start();
    }

    static class MyHandler extends Handler {
        /**
         * A weak reference lets the splash be garbage-collected while a delayed message is still
         * queued; if it is gone by then, the message is dropped.
         */
        private WeakReference<InitActivity> mOuter;

        MyHandler(InitActivity activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            InitActivity outer = mOuter.get();
            if (outer != null) {
                switch (msg.what) {
                    case 200:
                        if (firstInstall) {
                            outer.turnToLogin();
                        } else {
                            outer.turnToLogin();
                        }
                        // The update check runs after the jump is requested, with the splash
                        // activity as its context.
                        UpdateUtil.getInstance().checkUpdate(outer, true, "service.example", new DefaultUpdateImpl());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
