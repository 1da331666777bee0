/*
 * Tests requests that need a login, as the app makes them. Before each test, logIn starts
 * BackendServer, resets it, adds one account and a daily tip, and logs in through AuthScreens, so
 * a token is stored. requestTip sends UserTipInf.getTip through LSRestAdapter with a
 * CustomAuthInterceptor and a CustomCallBack, then waits for the reply on the main looper; it
 * returns the tip text, or the failure code as a string. The assertions compare the token read
 * from UserAuthManager before and after, count broadcast actions with broadcasts, and count login
 * screens opened with loginScreensStarted.
 */
package com.neusoft.ls.smart.city.net.interceptor;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.smart.city.auth.AuthScreens;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.UserTipEntity;
import com.neusoft.ls.smart.city.net.inf.UserTipInf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import stubs.backend.BackendServer;

/** A request that needs the login, as the Mine tab makes it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomAuthInterceptorTest {

    /**
     * Set in logIn; the stored login, the broadcasts and the started activities are all read
     * through it.
     */
    private Application app;

    @Before
    public void logIn() throws Exception {
        BackendServer.start();
        // reset runs before every test, so each one starts from the same server state with only
        // the account and tip added below.
        BackendServer.reset();
        BackendServer.addAccount("zhangsan", "Passw0rd", "13800000001", "张三", "210000199001010011");
        BackendServer.setTodayTip("元旦", "今日可办理实名认证");
        app = RuntimeEnvironment.getApplication();
        // The interceptors in requestTip send the tokens that this login stores.
        AuthScreens.logIn(app, "zhangsan", "Passw0rd");
    }

    /**
     * The first request must keep the stored token. After the server expires access tokens, the
     * second must still return the tip, with a new stored token, at least one refresh broadcast
     * and no loss broadcast.
     */
    @Test
    public void tokenIsSentAndAnExpiredOneRefreshedOnce() throws Exception {
        String old = accessToken();
        assertEquals("今日可办理实名认证", requestTip());
        assertEquals(old, accessToken()); // the stored token was sent and accepted, nothing refreshed

        // Only access tokens expire here, so the refresh token can still renew them before the
        // retry.
        BackendServer.expireAccessTokens("zhangsan");
        assertEquals("今日可办理实名认证", requestTip());
        assertNotEquals(old, accessToken());
        assertTrue(broadcasts("NEU_LS_LY_AUTH_REFRESH") > 0);
        assertEquals(0, broadcasts("NEU_LS_LY_AUTH_LOST"));
    }

    /**
     * With both tokens expired, renewal is refused. The call ends with code 401, and exactly one
     * login screen and one loss broadcast must follow, with no refresh broadcast.
     */
    @Test
    public void refusedRefreshLosesTheLoginOnceAndOpensLoginOnce() throws Exception {
        // Both tokens are expired before the request, so no valid token is left for a retry.
        BackendServer.expireRefreshTokens("zhangsan");
        BackendServer.expireAccessTokens("zhangsan");
        assertEquals("401", requestTip());
        assertEquals(1, loginScreensStarted());
        assertEquals(1, broadcasts("NEU_LS_LY_AUTH_LOST"));
        assertEquals(0, broadcasts("NEU_LS_LY_AUTH_REFRESH"));
    }

    @Test
    public void aFailureThatOnlyTheProviderSeesLosesTheLoginAndOpensLogin() throws Exception {
        // onAuthFailure is called directly with 420, with no request made, so only the callback's
        // own handling of a lost login is tested.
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

    /**
     * A 400 reply whose Error header is 100% must reach onCustomBusiFailure exactly as sent, even
     * though a lone % is not a valid percent-escape.
     */
    @Test
    public void anErrorHeaderWithALonePercentIsShownAsSent() {
        List<String> shown = new ArrayList<>();
        okhttp3.Response raw = new okhttp3.Response.Builder().request(new Request.Builder().url("http://api.example/").build())
                .protocol(Protocol.HTTP_1_1).code(400).message("Bad Request").header("Error", "100%").build();
        new CustomCallBack<UserTipEntity>(app, UserTipEntity.class) {
            @Override
            public void onSuccess(int code, UserTipEntity tip) {
            }

            @Override
            public void onCustomBusiFailure(int code, String message) {
                shown.add(message);
            }
        }.onBusinessFailure(null, Response.error(ResponseBody.create(null, ""), raw));
        // The list's toString wraps the entries in brackets, so [100%] means a single call that
        // carried the raw text.
        assertEquals("[100%]", shown.toString());
    }

    @Test
    public void aStoredLoginWithoutTokenIsSentWithoutOne() throws Exception {
        // An AuthDataEntity with no fields set is stored as the login, so a login exists but holds
        // no token.
        UserAuthManager.regAuthSuccess(app, new AuthDataEntity()); // as UserAuthManager's example stores one
        // The shared interceptor instance sends the request with no token, and the server answers
        // 401.
        assertEquals("401", requestTip(CustomAuthInterceptor.getInstance()));
    }

    /** The login screens started within two seconds (ARouter starts them from its own thread). */
    private int loginScreensStarted() throws InterruptedException {
        // The one-slot array lets the lambda add to the count that the method returns.
        int[] n = {0};
        // await keeps draining started activities for the full two seconds, so a second login
        // screen started late would still be counted and fail the assertion of one.
        long end = System.currentTimeMillis() + 2_000;
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && "com.neusoft.ls.smart.city.auth.LoginByPasswordActivity".equals(next.getComponent().getClassName())) n[0]++;
            return System.currentTimeMillis() > end;
        });
        return n[0];
    }

    /** UserTipInf through LSRestAdapter + CustomAuthInterceptor + CustomCallBack; the tip, or the failing code. */
    private String requestTip() throws InterruptedException {
        // Each call gets a new interceptor bound to the application.
        return requestTip(new CustomAuthInterceptor(app));
    }

    private String requestTip(CustomAuthInterceptor interceptor) throws InterruptedException {
        final List<String> result = new ArrayList<>();
        // enqueue returns at once; the callback adds exactly one entry when the reply arrives.
        new LSRestAdapter<>(app, "api.citycard.example:10443", UserTipInf.class)
                .addInterceptor(interceptor).create()
                .getTip().enqueue(new CustomCallBack<UserTipEntity>(app, UserTipEntity.class) {
                    @Override
                    public void onSuccess(int code, UserTipEntity tip) {
                        result.add(tip.getTips());
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String message) {
                        result.add(String.valueOf(code));
                    }
                });
        await(() -> !result.isEmpty()); // the reply is handed to the main looper
        return result.get(0);
    }

    private String accessToken() {
        // Read through the singleton on each call, so a token that was refreshed in between is
        // seen.
        return UserAuthManager.getInstance().getSingleton(app).getAuth_info().getAccess_token();
    }

    private int broadcasts(String action) {
        int n = 0;
        // Robolectric keeps every broadcast the app has sent, so the count covers the whole test
        // and not only the latest request.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) n++;
        }
        return n;
    }
}
