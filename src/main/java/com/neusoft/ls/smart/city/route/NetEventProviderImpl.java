/*
 * ARouter finds this INetEventProvider by path; it keeps the Context from init and, on each
 * onNetError, posts one toast request to a Handler on the main looper.
 */
package com.neusoft.ls.smart.city.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.neusoft.ls.base.net.route.INetEventProvider;
import com.neusoft.ls.base.ui.LSToast;

/**
 * ls.base在创建请求时发现没有网络，经"/app/net/connect"找到的处理者：提示用户检查网络。
 */
@Route(path = "/app/net/connect")
public class NetEventProviderImpl implements INetEventProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void onNetError() {
        // 可能在任意线程调用，提示在主线程显示
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Uses the Context saved in init, so init must have run first.
                LSToast.getInstance(context).show("网络异常，请检查网络连接！", Toast.LENGTH_SHORT);
            }
        });
    }
}
