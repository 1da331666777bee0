package com.neusoft.ls.smart.city.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.LoginReqEntity;
import com.neusoft.ls.smart.city.net.entity.UserTipEntity;
import com.neusoft.ls.smart.city.net.inf.LoginInf;
import com.neusoft.ls.smart.city.net.inf.UserTipInf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/** A request that needs the login, as the Mine tab makes it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomAuthInterceptorTest {

    private Application app;

    @Before
    public void logIn() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        BackendServer.addAccount("zhangsan", "Passw0rd", "13800000001", "张三", "210000199001010011");
        BackendServer.setTodayTip("元旦", "今日可办理实名认证");
        app = RuntimeEnvironment.getApplication();
        LoginReqEntity request = new LoginReqEntity();
        request.setType(Constants.GLOBEL_LOGIN_TYPE_PASSWORD);
        request.setPassword("Passw0rd");
        UserAuthManager.regAuthSuccess(app, new LSRestAdapter<>(app, "api.example:10443", LoginInf.class).create()
                .login(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, "zhangsan", request).execute().body());
    }

    @Test
    public void tokenIsSentAndAnExpiredOneRefreshedOnce() throws Exception {
        String old = accessToken();
        assertEquals("今日可办理实名认证", requestTip());
        assertEquals(old, accessToken()); // the stored token was sent and accepted, nothing refreshed

        BackendServer.expireAccessTokens("zhangsan");
        assertEquals("今日可办理实名认证", requestTip());
        assertNotEquals(old, accessToken());
        assertTrue(broadcasts("NEU_LS_LY_AUTH_REFRESH") > 0);
        assertEquals(0, broadcasts("NEU_LS_LY_AUTH_LOST"));
    }

    @Test
    public void refusedRefreshLosesTheLoginOnceAndOpensLoginOnce() throws Exception {
        BackendServer.expireRefreshTokens("zhangsan");
        BackendServer.expireAccessTokens("zhangsan");
        assertEquals("401", requestTip());
        assertEquals(1, loginScreensStarted());
        assertEquals(1, broadcasts("NEU_LS_LY_AUTH_LOST"));
        assertEquals(0, broadcasts("NEU_LS_LY_AUTH_REFRESH"));
    }

    @Test
    public void aFailureThatOnlyTheProviderSeesLosesTheLoginAndOpensLogin() throws Exception {
        new CustomCallBack<UserTipEntity>(app, UserTipEntity.class) {
            @Override
            public void onSuccess(int code, UserTipEntity tip) {
            }

            @Override
            public void onCustomBusiFailure(int code, String message) {
            }
        }.onAuthFailure(420);
        assertEquals(1, loginScreensStarted());
        assertEquals(1, broadcasts("NEU_LS_LY_AUTH_LOST"));
    }

    /** The login screens started within two seconds (ARouter starts them from its own thread). */
    private int loginScreensStarted() {
        int n = 0;
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && "com.neusoft.ls.smart.city.auth.LoginByPasswordActivity".equals(next.getComponent().getClassName())) n++;
        }
        return n;
    }

    /** UserTipInf through LSRestAdapter + CustomAuthInterceptor + CustomCallBack; the tip, or the failing code. */
    private String requestTip() throws InterruptedException {
        final List<String> result = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        new LSRestAdapter<>(app, "api.citycard.example:10443", UserTipInf.class)
                .addInterceptor(new CustomAuthInterceptor(app)).create()
                .getTip().enqueue(new CustomCallBack<UserTipEntity>(app, UserTipEntity.class) {
                    @Override
                    public void onSuccess(int code, UserTipEntity tip) {
                        result.add(tip.getTips());
                        done.countDown();
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String message) {
                        result.add(String.valueOf(code));
                        done.countDown();
                    }
                });
        // the reply is handed to the main looper, so it is idled while waiting
        for (int i = 0; i < 400 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get(0);
    }

    private String accessToken() {
        return UserAuthManager.getInstance().getSingleton(app).getAuth_info().getAccess_token();
    }

    private int broadcasts(String action) {
        int n = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) n++;
        }
        return n;
    }
}
