/*
 * ARouter provider at "/web/auth/provider" that refreshes the stored token or forces a re-login.
 * refreshToken re-logs in at once when no refresh token is stored. Otherwise it sends the refresh
 * call asynchronously. On success it saves the new entity and broadcasts NEU_LS_LY_AUTH_REFRESH,
 * and on a business failure it re-logs in. The context used for storage, broadcasts and the REST
 * adapter comes from init.
 */
package com.neusoft.ls.smart.city.route;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.inf.AuthInf;

import retrofit2.Call;

@Route(path = "/web/auth/provider")
public class IWebAuthProvider implements IProvider, IWebLoadListener {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean refreshToken() {

        AuthDataEntity authDataEntity = UserAuthManager.getInstance().getSingleton(context);

        if (authDataEntity == null ||
                authDataEntity.getAuth_info() == null ||
                authDataEntity.getAuth_info().getRefresh_token() == null) {

            onReLogin();

        } else {

            AuthInf authInf = new LSRestAdapter<AuthInf>(context, "api.example:10443", AuthInf.class).create();

            Call<AuthDataEntity> refreshRequest = authInf.refresh(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, authDataEntity.getAuth_info().getRefresh_token());

            // enqueue returns at once, so the refresh result arrives after refreshToken has
            // returned.
            refreshRequest.enqueue(new CustomCallBack<AuthDataEntity>(context, AuthDataEntity.class) {
                @Override
                public void onSuccess(int code, AuthDataEntity data) {
                    UserAuthManager.getInstance().persistSingleton(context, data);
                    Intent intent = new Intent();
                    intent.setAction("NEU_LS_LY_AUTH_REFRESH");
                    context.sendBroadcast(intent);
                }

                @Override
                public void onCustomBusiFailure(int code, String msg) {
                    IWebAuthProvider.this.onReLogin();
                }
            });
        }

        // Returns true on every path, before any refresh result is known.
        return true;
    }

    @Override
    public void onReLogin() {
        Intent intent = new Intent();
        intent.setAction("NEU_LS_LY_AUTH_LOST");
        // Receivers of NEU_LS_LY_AUTH_LOST are notified before the login page is opened.
        context.sendBroadcast(intent);
        ARouter.getInstance().build("/app/login/account").navigation();
    }
}
