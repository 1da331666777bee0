/*
 * Robolectric tests of the password and face login screens, run against the BackendServer started
 * in setUp. Each test begins with a fresh account and no stored login, and drives the screen
 * through its fields and buttons with AuthScreens.click. It then waits with await for the screen
 * to finish or for a toast, since server replies arrive off the main thread. A test judges success
 * by the account stored in UserAuthManager and the broadcast sent, and judges refusal by the
 * toast, a screen that stays open and no stored login.
 */
package com.neusoft.ls.smart.city.auth;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static com.neusoft.ls.smart.city.auth.AuthScreens.click;
import static com.neusoft.ls.smart.city.auth.AuthScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.si.liveness.auth.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** Logging in by password and by face through the login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPasswordActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The server is started before each test so that every login request has something to
        // answer it.
        BackendServer.start();
        BackendServer.addAccount("pw-user", "pw-right", "13911110001", "赵六", "211000199001010011");
        // Clears the stored login so that a success from an earlier test can't satisfy these
        // assertions, and so that getSingleton returns null when nothing logs in.
        UserAuthManager.getInstance().resetSingleton(app);
    }

    @Test
    public void rightPasswordIsStoredAndBroadcast() throws Exception {
        LoginByPasswordActivity login = Robolectric.setupActivity(LoginByPasswordActivity.class);
        login.editMobile.setText("13911110001");
        login.editPasswd.setText("pw-right");
        // click idles the looper around the tap so that the debounce from the previous tap has
        // passed.
        click(login.btnNextStep);
        await(login::isFinishing);

        assertEquals("赵六", UserAuthManager.getInstance().getSingleton(app).getAccout_info().getName());
        assertTrue(UserAuthManager.isAuthSuccess(app));
        // A successful login must send the NEU_LS_LY_AUTH_GET broadcast as well as store the
        // login.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "NEU_LS_LY_AUTH_GET".equals(i.getAction())));
    }

    @Test
    public void anIdNumberLogsInAsThePhoneDoes() throws Exception {
        BackendServer.addAccount("id-user", "pw-id", "13911110002", "孙七", "21100019900101003X");
        LoginByPasswordActivity login = Robolectric.setupActivity(LoginByPasswordActivity.class);
        // The id number is typed with a lowercase final x, while the account was added with an
        // uppercase X; the login is still expected to succeed.
        login.editMobile.setText("21100019900101003x");
        login.editPasswd.setText("pw-id");
        click(login.btnNextStep);
        await(login::isFinishing);
        assertEquals("孙七", UserAuthManager.getInstance().getSingleton(app).getAccout_info().getName());
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() throws Exception {
        LoginByPasswordActivity login = Robolectric.setupActivity(LoginByPasswordActivity.class);
        login.editMobile.setText("pw-user");
        click(login.btnNextStep);
        // With the password field empty, the refusal is expected straight after the click, so no
        // await is needed.
        assertEquals("请填写密码！", toast());

        login.editPasswd.setText("pw-wrong");
        click(login.btnNextStep);
        // The server refuses a wrong password, so that toast arrives later and needs await.
        await(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // Nothing is stored after the refusal; the reset in setUp makes this check meaningful.
        assertNull(UserAuthManager.getInstance().getSingleton(app));
    }

    @Test
    public void faceLoginStopsAtTheLicenceCheck() throws Exception {
        LoginByPasswordActivity login = Robolectric.setupActivity(LoginByPasswordActivity.class);
        click(login.llImageFaceWay);
        // Tapping the face-login option starts LoginByFaceActivity, which is built from the intent
        // that was just started.
        LoginByFaceActivity face = Robolectric.buildActivity(LoginByFaceActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        face.editMobile.setText("13911110001");
        click(face.btnLogin);
        // The licence server refuses, so the face screen shows its fallback toast.
        await(() -> "人脸识别授权失败，请使用密码登录！".equals(toast()));

        assertFalse(AuthManager.hasAuth());
        // No further screen is started after the refusal, and no login is stored.
        assertNull(shadowOf(face).getNextStartedActivity());
        assertNull(UserAuthManager.getInstance().getSingleton(app));
    }
}
