/*
 * A Robolectric test of registration started from the login screen. It requests an SMS code, reads
 * the code that BackendServer recorded for the number, and then submits the form three times. The
 * first attempt uses a password that breaks the length rule, the second uses a wrong code, and the
 * third uses the recorded code. Only the last attempt is expected to store a login for the new
 * number and finish the screen with RESULT_OK.
 */
package com.neusoft.ls.smart.city.auth;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static com.neusoft.ls.smart.city.auth.AuthScreens.click;
import static com.neusoft.ls.smart.city.auth.AuthScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.neusoft.ls.smart.city.manager.UserAuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** Registering from the login screen's button, with the SMS code that the stand-in recorded. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void wrongCodeIsRefusedAndTheRecordedOneRegistersAndLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.start();
        UserAuthManager.getInstance().resetSingleton(app);
        LoginByPasswordActivity login = Robolectric.setupActivity(LoginByPasswordActivity.class);
        click(login.btnRegister);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        register.editMobile.setText("13922220002");
        Thread.sleep(1000); // ClickUtil's fast-click window
        click(register.buttonGetCode);
        // Waits until the screen has filled its reply field, which happens when the code request
        // returns, before reading the recorded code.
        await(() -> register.regGetVerifyCodeResEntity != null);
        String code = BackendServer.smsCode("13922220002");

        // Picks a code that always differs from the recorded one: if the recorded code is "000000"
        // the test sends "111111", and otherwise it sends "000000".
        register.editVerifyCode.setText(code.equals("000000") ? "111111" : "000000");
        register.editPasswd.setText("abc");
        register.editPasswdAgain.setText("abc");
        Thread.sleep(1000);
        click(register.btnNextStep);
        // "abc" has three characters, fewer than the range in the expected message, so the screen
        // refuses at once and the toast is checked without await.
        assertEquals("密码为6-16位字母或数字！", toast());

        register.editPasswd.setText("newpw1");
        register.editPasswdAgain.setText("newpw1");
        Thread.sleep(1000);
        click(register.btnNextStep);
        // The password now passes the rule, so the form reaches the server, whose refusal of the
        // wrong code arrives later.
        await(() -> "验证码错误".equals(toast()));
        // A wrong code must leave no login stored.
        assertFalse(UserAuthManager.isAuthSuccess(app));

        register.editVerifyCode.setText(code);
        Thread.sleep(1000);
        click(register.btnNextStep);
        // With the recorded code, registration goes through and the screen finishes.
        await(register::isFinishing);
        assertEquals("13922220002", UserAuthManager.getInstance().getSingleton(app).getAccout_info().getPhone());
        // The stored phone number and the result code together show that registration also logged
        // the user in.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
    }
}
