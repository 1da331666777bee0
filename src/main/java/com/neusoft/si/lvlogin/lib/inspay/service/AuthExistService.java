/*
 * Checks whether the user held in the stored login singleton already exists and has a face on
 * file, then records the outcome on that singleton and broadcasts it over EventBus. onCreate loads
 * the run config and obtains the singleton, and onStartCommand clears the earlier result and
 * starts the request. The async callback sets the faceFetch string, posts an ExistsEvent or a
 * RegisterEvent, and calls stopSelf. onDestroy then persists the singleton, so readers of storage
 * see the result, and it needs the config and singleton set up in onCreate.
 */
package com.neusoft.si.lvlogin.lib.inspay.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.lib.lvrip.base.config.proxy.StorageConfigProxy;
import com.neusoft.si.lib.lvrip.base.netCtrl.adapter.ISRestAdapter;
import com.neusoft.si.lib.lvrip.base.netCtrl.callback.ISCallback;
import com.neusoft.si.lib.lvrip.base.singleton.AbsSingleton;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;
import com.neusoft.si.lvlogin.lib.inspay.config.LoginRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.config.proxy.LoginConfigProxy;
import com.neusoft.si.lvlogin.lib.inspay.event.ExistsEvent;
import com.neusoft.si.lvlogin.lib.inspay.event.RegisterEvent;
import com.neusoft.si.lvlogin.lib.inspay.net.exist.ExistNetInf;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class AuthExistService extends Service {

    private LoginRunConfig config;
    public static final String TAG = "AuthExistService";
    private AbsSingleton singleton;

    public AuthExistService() {
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is rejected, so the service can only be used through startService.
        throw new UnsupportedOperationException("this service is not support bind()");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        config = LoginConfigProxy.getInstance().getRunConfig();
        // The storage run config maps the storage name to a singleton class, and the factory for
        // that same name then returns the instance of that class.
        final Class singletonClass = StorageConfigProxy.getInstance().getRunConfig().getValue(config.getStorageName());
        this.singleton = StorageFactory.getFactory(config.getStorageName()).getSingleton(this, singletonClass);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        LogUtil.d(TAG, "onStartCommand() executed");
        // The previous result, error message and network state are cleared before each request, so
        // a stale value from an earlier run is not read as this run's outcome.
        singleton.setFaceFetch(null);
        singleton.setFaceFetchErrorMsg(null);
        singleton.setNetworkState(-1);   //先初始化
        this.getAuthExist(this);
        return super.onStartCommand(intent, flags, startId);
    }

    public void getAuthExist(final Context context) {
        final ExistNetInf netInf = new ISRestAdapter<>(context, "ihrss.neupaas.com", ExistNetInf.class).create();
        // If no network interface could be created, the network-error string id and FAILED are
        // stored and the service stops without posting any event.
        if (netInf == null) {
            singleton.setNetworkState(R.string.module_login_network_error);
            singleton.setFaceFetch("FAILED");
            stopSelf();
            return;
        }
        final Call<ResultDTO> resultDTOCall;
        // Both the id type and the id number must be non-empty to use the card endpoint; for
        // example, an id type with an empty number falls back to exist() with getIdCard().
        if (!TextUtils.isEmpty(singleton.getIdType()) && !TextUtils.isEmpty(singleton.getIdNo())) {
            resultDTOCall = netInf.postCardExist(singleton.getIdType(), singleton.getIdNo(), config.getScope(), config.getFaceExistGrantType());
        } else {
            resultDTOCall = netInf.exist(singleton.getIdCard(), config.getScope(), config.getFaceExistGrantType());
        }

        resultDTOCall.enqueue(new ISCallback<ResultDTO>(context, ResultDTO.class) {
            @Override
            public void onSuccess(final int i, final ResultDTO resultDTO) {
                LogUtil.d(TAG, "onSuccess() executed->" + resultDTO);
                if (resultDTO.isTest()) {
                    singleton.setFaceFetch("TEST");
                    ExistsEvent existsEvent = new ExistsEvent();
                    existsEvent.setPass(true);
                    existsEvent.setStatus(-1);
                    EventBus.getDefault().post(existsEvent);
                } else if (resultDTO.isExist() && !resultDTO.isFace()) {
                    if (config.isOcrRegister()) {
                        singleton.setFaceFetch("OCRACTIVE");
                        RegisterEvent registerEvent = new RegisterEvent();
                        registerEvent.setRegd(false);
                        EventBus.getDefault().post(registerEvent);
                    } else {
                        singleton.setFaceFetch("OK");
                        ExistsEvent existsEvent = new ExistsEvent();
                        existsEvent.setPass(true);
                        existsEvent.setStatus(-1);
                        EventBus.getDefault().post(existsEvent);
                    }
                } else {
                    if (resultDTO.isExist() && resultDTO.isFace()) {
                        singleton.setFaceFetch("SUCCESS");
                    } else {
                        singleton.setFaceFetch("OK");
                    }
                    ExistsEvent existsEvent = new ExistsEvent();
                    existsEvent.setPass(true);
                    existsEvent.setStatus(-1);
                    EventBus.getDefault().post(existsEvent);
                }
                // Stopping here, after the event is posted, leads to onDestroy, which saves the
                // faceFetch value written above.
                stopSelf();
            }

            @Override
            public void onFailure(final NetErrorKind netErrorKind, final String s) {
                LogUtil.d(TAG, "onFailure() executed netErrorKind->" + netErrorKind + ";s->" + s);
                singleton.setFaceFetch("FAILED");
                singleton.setFaceFetchErrorMsg(s);
                ExistsEvent existsEvent = new ExistsEvent();
                existsEvent.setPass(false);
                existsEvent.setStatus(R.string.module_login_exist_status);
                EventBus.getDefault().post(existsEvent);
                stopSelf();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Persisting on destroy is what saves the values the callbacks wrote.
        StorageFactory.getFactory(config.getStorageName()).persistSingleton(this, singleton);
        super.onDestroy();
    }
}
