/*
 * Retrofit adapter that keeps the base creation logic and sends no-network events to the
 * INetEventProvider registered at NetArouterConfig.NetRouterConfig.
 */
package com.neusoft.ls.base.net.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.net.adapter.BaseRest2Adapter;
import com.neusoft.ls.base.net.route.INetEventProvider;
import com.neusoft.ls.base.net.route.config.NetArouterConfig;

public class LSRestAdapter<T> extends BaseRest2Adapter<T> {

    public LSRestAdapter(@NonNull Context context, @NonNull String url, @NonNull Class<T> target) {
        super(context, url, target);
    }

    @Override
    public T create() {
        return super.create();
    }

    @Override
    public void noNetwork(Context context) {
        // With no provider at that route the lookup gives null and the event is dropped.
        INetEventProvider provider = (INetEventProvider) ARouter.getInstance().build(NetArouterConfig.NetRouterConfig).navigation();
        if(provider!=null)
        provider.onNetError();
    }
}
