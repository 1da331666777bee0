package com.neusoft.ls.base.net.adapter;

import android.content.Context;

/**
 * rest适配器错误处理接口
 * <p>
 *     定义rest适配器的一些错误处理接口
 * </p>
 *
 */
public interface AdapterErrorHandler <T extends BaseRest2Adapter> {

    /**
     * 网络无连接错误
     * @param context
     */
    void noNetwork(Context context);//网络无连接错误处理
}
