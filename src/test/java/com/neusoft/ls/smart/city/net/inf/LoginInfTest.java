package com.neusoft.ls.smart.city.net.inf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.smart.city.BuildConfig;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.LoginReqEntity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** A password login through LoginInf, as the app builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginInfTest {

    @Test
    public void rightPasswordLogsInAndWrongOneIsRefusedWithTheServersMessage() throws Exception {
        BackendServer.start();
        BackendServer.addAccount("login-test", "right-pw", "13900000009", "李四", "211000199001011234");
        Context context = RuntimeEnvironment.getApplication();
        LoginInf loginInf = new LSRestAdapter<LoginInf>(context, BuildConfig.API_URL, LoginInf.class).create();

        LoginReqEntity body = new LoginReqEntity();
        body.setType(Constants.GLOBEL_LOGIN_TYPE_PASSWORD);
        body.setPassword("right-pw");
        AuthDataEntity auth = loginInf.login(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, "13900000009", body).execute().body();
        assertTrue(auth.isLoginSuccess() && auth.hasPhone());
        assertEquals("李四", auth.getAccout_info().getName());
        assertTrue(auth.getAuth_info().getAccess_token().length() > 0);

        body.setPassword("wrong-pw");
        String[] refusal = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        loginInf.login(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, "login-test", body).enqueue(
                new CustomCallBack<AuthDataEntity>(context, AuthDataEntity.class) {
                    @Override
                    public void onSuccess(int code, AuthDataEntity entity) {
                        refusal[0] = "logged in";
                        done.countDown();
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String message) {
                        refusal[0] = code + " " + message;
                        done.countDown();
                    }
                });
        // the reply may be handed to the main looper, so it is idled while waiting
        for (int i = 0; i < 200 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("400 账号或密码错误", refusal[0]);
    }
}
