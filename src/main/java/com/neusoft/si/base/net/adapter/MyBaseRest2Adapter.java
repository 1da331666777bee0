package com.neusoft.si.base.net.adapter;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.NetworkUtil;
import com.neusoft.si.base.net.converter.MyJacksonConverterFactory;
import com.neusoft.si.base.net.https.HttpsConnect2Manager;
import com.neusoft.si.base.net.interceptor.BaseRetry2Interceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Retrofit适配器基类
 * 使用在转换时做一次解密的转换器
 */
@NBSInstrumented
public abstract class MyBaseRest2Adapter<T> implements MyRest2AdapterHandler {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 地址
     */
    private String url;

    /**
     * 泛型类型
     */
    private Class<T> cls;

    /**
     * OkHttpClient构建配置类
     */
    private OkHttpClient.Builder okhttpClientBuilder;

    /**
     * Retrofit构建配置类
     */
    private Retrofit.Builder retrofitBuilder;

    /**
     * url is given without a scheme because one is prepended below. A base URL that has a path
     * must end in a slash, or Retrofit's baseUrl throws.
     */
    public MyBaseRest2Adapter(Context context, String url, Class<T> cls) {
        this.context = context;
        this.url = url;
        this.cls = cls;

        // If the manager fails to prepare the builder, the error is logged and builderInit() is
        // used, so the adapter is still created.
        try {
            this.okhttpClientBuilder = HttpsConnect2Manager.getInstance().build(url);
        } catch (Exception e){
            LogUtil.e(MyBaseRest2Adapter.class, e.getMessage());
            this.okhttpClientBuilder = NBSOkHttp3Instrumentation.builderInit();
        }

        // initConfig is called while retrofitBuilder is still null, so only the OkHttp builder can
        // be adjusted there.
        this.initConfig();

        retrofitBuilder = new Retrofit.Builder();
        try {
            if (HttpsConnect2Manager.getInstance().isHttps(url)) {
                retrofitBuilder.addConverterFactory(MyJacksonConverterFactory.create(JsonUtil.om))
                        .baseUrl("https://" + url);
            } else {
                retrofitBuilder.addConverterFactory(MyJacksonConverterFactory.create(JsonUtil.om))
                        .baseUrl("http://" + url);
            }
        }catch (Exception e){
            LogUtil.e(MyBaseRest2Adapter.class, e.getMessage());
            retrofitBuilder.addConverterFactory(MyJacksonConverterFactory.create(JsonUtil.om))
                    .baseUrl("http://" + url);
        }
    }

    /**
     * 设置请求过期时间(秒)
     * @param TimeOut
     */
    public MyBaseRest2Adapter<T> setTimeOut(int TimeOut){
        // Sets the same number of seconds for the connect, write and read timeouts. It only takes
        // effect for clients built by later create calls.
        okhttpClientBuilder.connectTimeout(TimeOut, TimeUnit.SECONDS);
        okhttpClientBuilder.writeTimeout(TimeOut, TimeUnit.SECONDS);
        okhttpClientBuilder.readTimeout(TimeOut, TimeUnit.SECONDS);
        return this;
    }

    /**
     * 设置日志拦截器
     * @param logging
     */
    public MyBaseRest2Adapter<T> setLogging(HttpLoggingInterceptor logging){
        // Added interceptors run in the order they were added, so the order of calls to this
        // method and setCookie matters.
        okhttpClientBuilder.interceptors().add(logging);
        return this;
    }

    /**
     * 设置Cookie拦截器
     * @param cookie
     */
    public <D extends BaseRetry2Interceptor> MyBaseRest2Adapter<T> setCookie(D cookie){
        okhttpClientBuilder.interceptors().add(cookie);
        return this;
    }

    /**
     * Exposes the shared builder itself, so any change to it shows up in clients built afterwards.
     */
    public OkHttpClient.Builder getOkHttpClientBuilder(){
        return okhttpClientBuilder;
    }

    public Retrofit.Builder getRetrofitBuilder(){
        return retrofitBuilder;
    }

    /**
     * Returns null after calling noNetwork when no network is available, so the result must be
     * null-checked. Each successful call builds a new client and a new Retrofit instance.
     */
    public T create(){

        if (initNetworkStatus()) {
            return null;
        }

        retrofitBuilder.client(okhttpClientBuilder.build());

        return retrofitBuilder.build().create(cls);
    }

    /**
     * 初始化网络状态
     */
    private boolean initNetworkStatus(){

        // A true result signals no network and makes create return early.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            this.noNetwork(context);
            return true;
        }

        return false;
    }

}
