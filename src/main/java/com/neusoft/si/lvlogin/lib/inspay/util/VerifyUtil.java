/*
 * Drives a once-per-second countdown on a verification-code TextView through an Android Handler on
 * the calling thread's Looper. getVerify creates the handler around the given view if none exists,
 * queues the first tick, then asks the listener to send the request. Each tick redraws the text
 * and reposts itself 1000 ms later until the count runs out. removeVerify cancels queued ticks,
 * restores the view and drops the handler.
 */
package com.neusoft.si.lvlogin.lib.inspay.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class VerifyUtil {

    private static VerifyUtil instance;
    private MyMainHandler myMainHandler;

    private VerifyUtil() {

    }

    public static VerifyUtil getInstance() {
        if (instance == null) {
            instance = new VerifyUtil();
        }
        return instance;
    }

    public void getVerify(TextView textView, VerifyInterface listener) {

        // An existing handler is reused, so it keeps the TextView it was built with until
        // removeVerify clears it.
        if (myMainHandler == null) {
            myMainHandler = new MyMainHandler(textView);
        }
        Message message = myMainHandler.obtainMessage(291);
        myMainHandler.sendMessage(message);
        if (listener != null) {
            listener.sendRequest();
        }
    }

    public void removeVerify(TextView textView) {
        if (myMainHandler != null) {
            myMainHandler.removeMessages(291);
            textView.setText("获取验证码");
            textView.setTextSize(14);
            textView.setTextColor(0xFF74ABFF);
            textView.setEnabled(true);
            myMainHandler = null;
        }
    }

    private static class MyMainHandler extends Handler {
        private final TextView textView;
        /**
         * Counts down from 60: the first tick shows 59. On the sixtieth tick time reaches 0, so
         * the retry text replaces "0秒后重发" in the same call and time resets to 60 for the next run.
         */
        private int time = DEFAULT_TIME;

        private String countdownText;

        MyMainHandler(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                time--;
                //根据time值,设置显示的内容
                countdownText = time + "秒后重发";
                textView.setText(countdownText);
                if (time < 1) {
                    time = DEFAULT_TIME;
                    textView.setText("重新获取验证码");
                    textView.setTextSize(12);
                    textView.setTextColor(0xFF74ABFF);
                    textView.setEnabled(true);
                    removeMessages(291);
                } else {
                    //倒计时开始后禁用按钮
                    if (time <= 59 && time >= 58) {
                        textView.setEnabled(false);
                    }
                    // 1秒后继续倒计时
                    Message message = obtainMessage(291);
                    sendMessageDelayed(message, 1000);
                }
            }
        }
    }

    private static final int DEFAULT_TIME = 60;

    /**
     * 获取验证码接口
     */
    public interface VerifyInterface {
        /**
         * 验证码请求接口
         */
        void sendRequest();
    }
}
