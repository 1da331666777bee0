/*
 * Handles two global events for the RIP session: token refresh and forced re-login.
 * onRipReTokenEvent exchanges the stored refresh token for a new access token, saves it in the
 * stored RipSingleton and replays the intercepted request with the new cookie. The outcome is
 * handed to RefTokenUtil, either the replayed response or an error response built from the
 * original. onRipReLoginEvent posts a FinishAll event and restarts authentication from the current
 * face-scan config and the static state in CommRipManager.
 */
package com.neusoft.si.lvrip.lib.util;

import android.app.Application;
import android.widget.Toast;

import com.neusoft.si.base.net.helper.HttpCookieHelperUtil;
import com.neusoft.si.facescan.config.FaceScanRunConfig;
import com.neusoft.si.facescan.config.proxy.FaceScanConfigProxy;
import com.neusoft.si.global.event.RipReLoginEvent;
import com.neusoft.si.global.event.RipReTokenEvent;
import com.neusoft.si.global.net.refresh.RefreshNetInf;
import com.neusoft.si.lib.lvrip.base.netCtrl.adapter.ISRestAdapter;
import com.neusoft.si.lib.lvrip.base.netCtrl.helper.AuthTokenHelper;
import com.neusoft.si.lib.lvrip.base.netCtrl.interceptor.util.RefTokenUtil;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lib.lvrip.base.token.AuthToken;
import com.neusoft.si.lib.lvrip.base.token.NAuthToken;
import com.neusoft.si.lvrip.lib.event.WithdrawRipEvent;
import com.neusoft.si.lvrip.lib.manager.CommRipManager;
import com.neusoft.si.singleton.RipSingleton;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CommRipTokenHelper {
    private static final String COOKIE_HEADER = "Cookie";

    /**
     * 自动更新access_tocken
     *
     * @param application 帮助接收事件
     * @param event       已包含 request、response、chain
     */
    public static void onRipReTokenEvent(Application application, RipReTokenEvent event) {
        // Only kind 498 is handled; any other kind returns without a network call and without
        // setting anything in RefTokenUtil.
        if (event.getKind() == 498) {
            FaceScanRunConfig facescanConf = FaceScanConfigProxy.getInstance().getRunConfig();
            // The singleton is looked up by the storage name in the current face-scan config, the
            // same name later used to persist or reset it.
            RipSingleton ripSingleton = StorageFactory.getFactory(facescanConf.getStorageName()).getSingleton(application.getApplicationContext(), RipSingleton.class);
            String rip_url = "rip-service.example:10443";
            RefreshNetInf refreshNetInf = new ISRestAdapter<RefreshNetInf>(application.getApplicationContext(), rip_url, RefreshNetInf.class).create();
            // If no adapter is created, the method returns before RefTokenUtil is given any
            // response.
            if (refreshNetInf == null) {
                return;
            }
            Map<String, String> refreshMap = new HashMap<>();
            // Requires the singleton to already hold a token, since its refresh token is read
            // without a null check.
            refreshMap.put("refresh_token", ripSingleton.getToken().getRefreshToken());
            refreshMap.put("scope", facescanConf.getScopeExists());
            refreshMap.put("grant_type", "refresh");
            Call<NAuthToken> call = refreshNetInf.refresh(refreshMap);
            try {
                // execute() is synchronous and blocks the calling thread until the refresh
                // response or an IOException arrives.
                Response<NAuthToken> resReFresh = call.execute();
                NAuthToken token = resReFresh.body();
                if (resReFresh.isSuccessful() && token != null) {
                    // Removing the Cookie header before adding the new one leaves only the fresh
                    // access cookie on the replayed request.
                    Request request = event.getRequest().newBuilder().removeHeader(COOKIE_HEADER)
                            .addHeader(COOKIE_HEADER, HttpCookieHelperUtil.HttpCookieToStr(AuthTokenHelper.loadHttpCookie("access", token.getToken(), rip_url))).build();

                    // The stored token copies every field of the response except the refresh
                    // token, which keeps the previously stored value; the server's refresh token
                    // goes only into AuthToken below.
                    NAuthToken storedToken = new NAuthToken();
                    storedToken.setAuthLevel(token.getAuthLevel());
                    storedToken.setExpires(token.getExpires());
                    storedToken.setUserLevel(token.getUserLevel());

                    storedToken.setExt(token.getExt());
                    storedToken.setExtMap(token.getExtMap());
                    storedToken.setToken(token.getToken());
                    storedToken.setType(token.getType());

                    //保留原有的refresh_token
                    storedToken.setRefreshToken(ripSingleton.getToken().getRefreshToken());
                    ripSingleton.setToken(storedToken);

                    AuthToken authToken = new AuthToken();
                    authToken.setToken(token.getToken());
                    authToken.setRefreshToken(token.getRefreshToken());
                    ripSingleton.setAuthToken(authToken);

                    // The updated singleton is written back to storage before the request is
                    // replayed, so later lookups by this storage name see the new token.
                    StorageFactory.getFactory(facescanConf.getStorageName())
                            .persistSingleton(application.getApplicationContext(), ripSingleton);
                    // chain.proceed re-sends the rebuilt request, and its response becomes the
                    // result. An IOException from the replay also lands in the catch below, which
                    // clears the stored session.
                    RefTokenUtil.getInstance().setRefToken2(event.getChain().proceed(request));
                } else {
                    // On a failed or empty refresh, the stored session is cleared and the original
                    // response is rebuilt with code 858 and message ERROR_REFRESH_TOKEN.
                    StorageFactory.getFactory(facescanConf.getStorageName()).resetSingleton(application.getApplicationContext());
                    RefTokenUtil.getInstance().setRefToken2(event.getResponse().newBuilder().code(858).message("ERROR_REFRESH_TOKEN").build());
                }
            } catch (IOException e) {
                StorageFactory.getFactory(facescanConf.getStorageName()).resetSingleton(application.getApplicationContext());
                RefTokenUtil.getInstance().setRefToken2(event.getResponse().newBuilder().code(858).message("ERROR_REFRESH_TOKEN").build());
            }
        }
    }

    /**
     * 提示重新登录后，跳转重新认证页面
     *
     * @param application 帮助跳转认证页面
     * @param event       重新登录事件
     */
    public static void onRipReLoginEvent(final Application application, RipReLoginEvent event) {
        // Messages 1 to 4 and 7 restart authentication, and 7 first shows a timeout toast; any
        // other message is ignored.
        switch (event.getMsg()) {
            //需要重新认证的错误码
            case 1:
            case 2:
            case 3:
            case 4:
                WithdrawRipEvent withdrawRipEvent = new WithdrawRipEvent();
                withdrawRipEvent.setType("FinishAll");
                // FinishAll is posted before authentication restarts, so subscribers get it before
                // the new face scan is launched.
                EventBus.getDefault().post(withdrawRipEvent);
                authenticate(application);
                break;
            //长时间未操作，登录超时
            case 7:
                Toast.makeText(application.getApplicationContext(), "对不起，由于您长时间未操作，请重新登录！", Toast.LENGTH_SHORT).show();
                WithdrawRipEvent withdrawRipEvent1 = new WithdrawRipEvent();
                withdrawRipEvent1.setType("FinishAll");
                EventBus.getDefault().post(withdrawRipEvent1);
                authenticate(application);
                break;
        }
    }

    /**
     * Clears the stored session, then rereads region and scope from the current face-scan config.
     * It calls the five-argument authenticate with the saved face type and extra parameters, so
     * the agent and back flag from the last full call still apply.
     */
    private static void authenticate(Application application) {
        StorageFactory.getFactory(CommRipManager.RIP_STORAGE_NAME).resetSingleton(application.getApplicationContext());
        FaceScanRunConfig facescanConf = FaceScanConfigProxy.getInstance().getRunConfig();
        String region = facescanConf.getRegion();
        String scope = facescanConf.getScopeExists();
        CommRipManager.authenticate(application.getApplicationContext(), region, scope, CommRipManager.CurrentFaceType, CommRipManager.ExtParams);
    }
}
