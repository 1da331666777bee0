/*
 * Runs a one-shot insured-status check: each start clears the face-fetch result held in the shared
 * Singleton, then queries the exist endpoint with the region and ID card number stored there plus
 * a fixed code. The asynchronous callback writes "OK" or "FAILED" back into the Singleton, and
 * also the error text on a network failure. It then broadcasts the AuthExist action with a boolean
 * "pass" extra and stops the service, so receivers can read the Singleton once the broadcast
 * arrives.
 */
package com.neusoft.si.inspay.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.neusoft.si.base.bean.ResultDTO;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.net.error.SiNetError2;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.net.login.AuthExistNetInf;

import retrofit2.Call;

public class AuthExistService extends Service {
    public static final String TAG = "AuthExistService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only used through startService,
        // and each start runs one check.
        return null;
    }



    @Override
    public void onCreate() {
        super.onCreate();
    }
    /**
     * onStartCommand() 每次Service启动时调用
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG,"onStartCommand() executed");
        // Clearing both fields first means a reader of the Singleton sees null, not a previous
        // run's verdict, until this request answers.
        Singleton.getInstance().setFaceFetch(null);
        Singleton.getInstance().setFaceFetchErrorMsg(null);
        getAuthExist(this,Singleton.getInstance().getRegion(),Singleton.getInstance().getIdcard());

        return super.onStartCommand(intent, flags, startId);
    }


    public void getAuthExist(Context context,String region,String idno){
        AuthExistNetInf authExistNetInf = new ISRestAdapter<>(context, "api.example",
                AuthExistNetInf.class).create();
        // When create() yields null, no request is sent, nothing is broadcast and stopSelf is not
        // called, so faceFetch stays null.
        if (authExistNetInf != null){
            Call<ResultDTO> call = authExistNetInf.exist(region,idno, "si211000");
            call.enqueue(new ISCallback<ResultDTO>(context, ResultDTO.class) {
                @Override
                public void onSuccess(int httpCode, ResultDTO res) {
                    LogUtil.d(TAG,"onSuccess() executed->"+(res != null ? res.getRes() : null));
                    // Only a non-null body whose res is exactly "OK" counts as passing; a null
                    // body or any other value, such as "ok", takes the failing branch.
                    if (res!=null && "OK".equals(res.getRes())){
                        Singleton.getInstance().setFaceFetch("OK");
                        //参保验证通过
                        Intent intent = new Intent("com.neusoft.BroadcastReceiver.AuthExist");
                        intent.putExtra("pass",true);
                        sendBroadcast(intent);
                    }else {
                        Singleton.getInstance().setFaceFetch("FAILED");
                        Intent intent = new Intent("com.neusoft.BroadcastReceiver.AuthExist");
                        intent.putExtra("pass",false);
                        sendBroadcast(intent);
                    }
                    // Stopping here and in onFailure ends the service after either outcome; the
                    // Singleton is written before the broadcast so receivers see the new value.
                    stopSelf();
                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String s) {
                    LogUtil.d(TAG,"onFailure() executed netErrorKind->"+netErrorKind+";s->"+s);
                    new SiNetError2(netErrorKind,s);
                    Singleton.getInstance().setFaceFetch("FAILED");
                    // Only this path records an error message; the failing branch of onSuccess
                    // leaves it null as set in onStartCommand.
                    Singleton.getInstance().setFaceFetchErrorMsg(s);
                    Intent intent = new Intent("com.neusoft.BroadcastReceiver.AuthExist");
                    intent.putExtra("pass",false);
                    sendBroadcast(intent);
                    stopSelf();
                }
            });
        }
    }

    /**
     * onDestroy()在Service销毁时调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
