/*
 * Runs a one-shot remote query asking whether authentication features exist for the region and ID
 * card held in H5Singleton. It reports the answer two ways: it writes faceFetch (and, on a network
 * failure, faceFetchErrorMsg) into H5Singleton, and it sends a broadcast with action
 * com.neusoft.BroadcastReceiver.H5_AuthExist carrying a boolean pass extra. Each start clears the
 * previous result and enqueues the request, and the callback stops the service once it has
 * reported.
 */
package com.neusoft.si.h5loginUnit.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.neusoft.si.base.bean.ResultDTO;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.net.error.SiNetError2;
import com.neusoft.si.h5loginUnit.singleton.H5Singleton;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.net.login.AuthExistNetInf;

import retrofit2.Call;

/**
 * Authentication feature exist query interface
 */
public class H5AuthExistService extends Service  {

    public static final String TAG = "AuthExistService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand() executed");
        // Clearing both fields first leaves faceFetch null while the request is pending, so
        // readers can tell a pending query from a finished "OK" or "FAILED".
        H5Singleton.getInstance().setFaceFetch(null);
        H5Singleton.getInstance().setFaceFetchErrorMsg(null);
        // region and idCard must already be set in H5Singleton before the service is started; they
        // are read once here.
        getAuthExist(this, H5Singleton.getInstance().getRegion(), H5Singleton.getInstance().getIdCard());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 认证特征存在性查询接口
     */
    public void getAuthExist(Context context, String region, String idCard) {
        AuthExistNetInf faceNetInf = new ISRestAdapter<>(context, "service.example",
                AuthExistNetInf.class).create();
        // When create() yields null nothing is enqueued, so faceFetch stays null and no broadcast
        // is sent.
        if (faceNetInf != null) {
            Call<ResultDTO> result = faceNetInf.exist(region, idCard, "si211000");
            result.enqueue(new ISCallback<ResultDTO>(context, ResultDTO.class) {
                @Override
                public void onSuccess(int statusCode, ResultDTO userDto) {
                    LogUtil.d(TAG, "onSuccess() executed->" + (userDto != null ? userDto.getRes() : null));
                    // Only a body whose res equals "OK" counts as a pass; a null body or any other
                    // res is written as "FAILED" and broadcast with pass=false.
                    if (userDto != null && "OK".equals(userDto.getRes())) {
                        H5Singleton.getInstance().setFaceFetch("OK");
                        Intent intent = new Intent("com.neusoft.BroadcastReceiver.H5_AuthExist");
                        intent.putExtra("pass", true);
                        sendBroadcast(intent);
                    } else {
                        H5Singleton.getInstance().setFaceFetch("FAILED");
                        Intent intent = new Intent("com.neusoft.BroadcastReceiver.H5_AuthExist");
                        intent.putExtra("pass", false);
                        sendBroadcast(intent);
                    }
                    stopSelf();
                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String s) {
                    LogUtil.d(TAG, "onFailure() executed netErrorKind->" + netErrorKind + ";s->" + s);
                    new SiNetError2(netErrorKind, s);
                    H5Singleton.getInstance().setFaceFetch("FAILED");
                    // Unlike the success path, a network failure also keeps the error text s for
                    // callers to show.
                    H5Singleton.getInstance().setFaceFetchErrorMsg(s);

                    Intent intent = new Intent("com.neusoft.BroadcastReceiver.H5_AuthExist");
                    intent.putExtra("pass", false);
                    sendBroadcast(intent);
                    stopSelf();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
