/*
 * Posts captured face data to the auth service for a new token, then saves or reports the result.
 * fAuthPost reads the agent from ReTokenManager and the config from LoginConfigProxy, so
 * ReTokenManager.run must store the agent before calling it. It sends the current stored token as
 * a cookie, shows a progress dialog, builds a multipart form whose parts depend on the face type,
 * and sends it asynchronously. All state lives in static fields, so a second call replaces the
 * dialog, agent and call of the first.
 */
package com.neusoft.si.lvlogin.lib.inspay.retoken;

import android.content.Context;
import android.widget.Toast;

import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.lib.lvrip.base.config.proxy.StorageConfigProxy;
import com.neusoft.si.lib.lvrip.base.netCtrl.adapter.ISRestAdapter;
import com.neusoft.si.lib.lvrip.base.netCtrl.callback.ISCallback;
import com.neusoft.si.lib.lvrip.base.netCtrl.helper.AuthTokenHelper;
import com.neusoft.si.lib.lvrip.base.singleton.AbsSingleton;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lib.lvrip.base.token.NAuthToken;
import com.neusoft.si.lib.lvrip.base.view.ui.dialog.CustomPD;
import com.neusoft.si.liveness.auth.AuthManager;
import com.neusoft.si.lvlogin.lib.inspay.config.LoginRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.config.proxy.LoginConfigProxy;
import com.neusoft.si.lvlogin.lib.inspay.net.login.LoginNetInf;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ReTokenUtil {
    private static final MediaType _JPEG=MediaType.parse("image/jpeg");
    private static final MediaType _PLAIN=MediaType.parse("text/plain");

    private static final String TAG="ReTokenUtil";

    private static LoginRunConfig loginConfig;
    private static ReTokenAgent agent;
    private static CustomPD cpd;
    private static AbsSingleton singleton;
    private static Call<NAuthToken> call;

    public static void fAuthPost(final Context context, final Map<String, byte[]>resultData, final String delta){
        cpd=new CustomPD(context);
        agent=ReTokenManager.getAgent();
        loginConfig= LoginConfigProxy.getInstance().getRunConfig();
        // The same storage name from the login config picks both the token class and the storage
        // factory that the token is read from and written to.
        Class tokenClass= StorageConfigProxy.getInstance().getRunConfig().getValue(loginConfig.getStorageName());
        singleton= StorageFactory.getFactory(loginConfig.getStorageName()).getSingleton(context,tokenClass);

        LoginNetInf netInf=new ISRestAdapter<>(context, "auth.service.example", LoginNetInf.class)
               .setCookie(AuthTokenHelper.loadHttpCookie("access", singleton.getToken().getToken(), "auth.service.example"))
                .create();
        // When the adapter returns no interface, the method returns before the dialog is shown, so
        // no callback runs.
        if(netInf==null){
           return;
        }

        cpd.show();

        MultipartBody.Builder builder=new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("grant_type", loginConfig.getFaceLoginGrantType());
        builder.addFormDataPart("scope", loginConfig.getScope());
        // With FACE_TYPE_FACE the form gets the best and environment images plus the delta
        // argument. With FACE_TYPE_ST it gets action2 and the delta taken from the map instead.
        // With any other type neither set of parts is added.
        if(loginConfig.getFaceType().equals(AuthManager.FACE_TYPE_FACE)){
           byte[] imageBest=resultData.get("image_best");
           builder.addPart(MultipartBody.Part.createFormData("bestf", "bestf", RequestBody.create(_JPEG, imageBest)));

           byte[] imageEnv=resultData.get("image_env");
           builder.addPart(MultipartBody.Part.createFormData("envf", "envf", RequestBody.create(_JPEG, imageEnv)));

           builder.addPart(MultipartBody.Part.createFormData("delta", "delta", RequestBody.create(_PLAIN, delta)));
        }else if(loginConfig.getFaceType().equals(AuthManager.FACE_TYPE_ST)){
           byte[] imageAction2=resultData.get("action2");
           // A missing action2 image is sent as a single zero byte rather than left out.
           if(imageAction2==null){
               imageAction2=new byte[]{(byte) 0};
           }
           builder.addPart(MultipartBody.Part.createFormData("action2", "action2", RequestBody.create(_JPEG, imageAction2)));

           byte[] mainDelta=resultData.get("delta");
           builder.addPart(MultipartBody.Part.createFormData("delta", "delta", RequestBody.create(_PLAIN, mainDelta)));
        }
        // action1 is added for every face type.
        byte[] imageAction1=resultData.get("action1");
        builder.addPart(MultipartBody.Part.createFormData("action1", "action1", RequestBody.create(_JPEG, imageAction1)));

        call=netInf.tokenAuth(builder.build());
        call.enqueue(new ISCallback<NAuthToken>(context, NAuthToken.class) {
           @Override
           public void onSuccess(int httpCode, NAuthToken token) {
               LogUtil.d(TAG, "onSuccess() executed");

               // The new token replaces the stored one before the agent is told, so code in
               // onSuccess sees the refreshed token.
               singleton.setToken(token);

               agent.onSuccess();
               cpd.dismiss();
           }

           @Override
           public void onFailure(NetErrorKind netErrorKind, String s) {
               LogUtil.d(TAG, "onFailure() executed netErrorKind->" + netErrorKind + ";s->" + s);
               // The error text is kept in the singleton and is shown as a toast only when it is
               // not empty.
               singleton.setLiveLoginErrorMsg(s);

               if (!s.isEmpty()) {
                   Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
               }

               agent.onError();
               cpd.dismiss();
           }
        });
    }
}
