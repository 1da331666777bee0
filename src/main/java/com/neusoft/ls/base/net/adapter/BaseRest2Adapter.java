/*
 * Builds a Retrofit service of type T on top of OkHttp. The constructor prepares an OkHttp client
 * builder and a Retrofit builder with a Jackson converter and a base URL. Callers may then change
 * timeouts, add interceptors or adjust either builder, and create() turns both into the service.
 * Both builders are kept and reused, so settings made before a create() call apply to that call
 * and to every later one. Subclasses supply noNetwork, which create() calls when the device
 * reports no connection.
 */
package com.neusoft.ls.base.net.adapter;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.ls.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.NetworkUtil;
import com.neusoft.ls.base.net.https.HttpsConnect2Manager;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * <p>
 * Restful适配器基类
 * </p>
 *
 */
@NBSInstrumented
public  abstract  class BaseRest2Adapter<T> implements AdapterErrorHandler {

    /**
     * 构造方法
     * @param context 传入一个Activity的上下文
     * @param url 传入url
     * @param cls 调用接口的类型
     */
    public BaseRest2Adapter(Context context, String url,Class<T> cls) {
        this.context = context;
        this.url = url;
        this.cls = cls;
        try {
            // Asks HttpsConnect2Manager for a builder set up for this url; any exception falls
            // back to a plain instrumented builder, so okhttpClientBuilder is non-null once
            // construction ends.
            okhttpClientBuilder = HttpsConnect2Manager.getInstance().build(url);
        } catch (Exception e) {
            LogUtil.e(BaseRest2Adapter.class, e.getMessage());
            okhttpClientBuilder = NBSOkHttp3Instrumentation.builderInit();
        }
        retrofitBuilder = new Retrofit.Builder();
        try {
            if (HttpsConnect2Manager.getInstance().isHttps(url)) {
                retrofitBuilder.addConverterFactory(JacksonConverterFactory.create(JsonUtil.om)).baseUrl("https://" + url);
            } else {
                retrofitBuilder.addConverterFactory(JacksonConverterFactory.create(JsonUtil.om)).baseUrl("http://" + url);
            }
        }catch (Exception e){
            LogUtil.e(BaseRest2Adapter.class, e.getMessage());
            retrofitBuilder.addConverterFactory(JacksonConverterFactory.create(JsonUtil.om)).baseUrl("http://" + url);
        }
    }


    protected Context context;
    protected String url;
    private OkHttpClient.Builder okhttpClientBuilder;
    protected Retrofit.Builder retrofitBuilder;
    protected Class<T> cls;


    /**
     * 设置超时时间(秒)
     * @param timeOut
     * @return
     */
    public BaseRest2Adapter<T> setTimeOut(int timeOut) {
        // The same number of seconds is set for connect, write and read, and it only affects
        // clients built by a later create().
        okhttpClientBuilder.connectTimeout(timeOut, TimeUnit.SECONDS);
        okhttpClientBuilder.writeTimeout(timeOut, TimeUnit.SECONDS);
        okhttpClientBuilder.readTimeout(timeOut, TimeUnit.SECONDS);
        return this;
    }

    /**
     * 添加拦截器
     * @param interceptor
     * @return
     */
    public BaseRest2Adapter<T> addInterceptor(Interceptor interceptor) {
        // Added as an application interceptor, after any interceptors the builder already holds.
        okhttpClientBuilder.interceptors().add(interceptor);
        return this;
    }

    /**
     * 获取okhttpClient构造器
     * @return
     */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return this.okhttpClientBuilder;
    }

    /**
     * 获取Retrofit构造器
     * @return
     */
    public Retrofit.Builder getRetrofitBuilder() {
        return this.retrofitBuilder;
    }

    /**
     * 创建
     * @return
     */
    public T create() {
        // Being offline is reported once (noNetwork) but does not stop creation. The service is
        // still built and returned.
        initNetworkStatus();
        // A new OkHttpClient is built from the builder's current state on every call, replacing
        // any client set by an earlier call.
        this.retrofitBuilder.client(this.okhttpClientBuilder.build());
        return this.retrofitBuilder.build().create(cls);
    }

    /**
     * 检查网络连接状态
     */
    private boolean initNetworkStatus() {
        // Returns true when offline, after calling noNetwork, and false otherwise.
        if (!NetworkUtil.isNetworkAvailable(context)) {

            noNetwork(this.context);
            return true;
        } else {
            return false;
        }
    }
}
