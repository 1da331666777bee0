/*
 * Robolectric tests of ResetPasswordActivity, whose two steps are fragments in a view pager. The
 * first test enters through the login screen's forgot-password button. It checks the refusals for
 * an empty id number and a mismatched one, moves to step 2 with the matching id number, sets a new
 * password, and then logs in with that password on a fresh login screen. The second test jumps to
 * step 2 through toNextStep and checks the local password rules. It then leaves the screen while a
 * reset request is still pending.
 */
package com.neusoft.ls.smart.city.auth;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static com.neusoft.ls.smart.city.auth.AuthScreens.click;
import static com.neusoft.ls.smart.city.auth.AuthScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.neusoft.ls.smart.city.manager.UserAuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/**
 * Resetting a forgotten password from the login screen's button: step 1 checks the id number
 * against the social security card record, step 2 sets the new password, which then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    /**
     * Returns the first fragment of the given type that the fragment manager holds, and throws
     * AssertionError when that step isn't attached.
     */
    private static <T extends Fragment> T step(ResetPasswordActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    @Test
    public void wrongIdNoIsRefusedAndTheRightOneLeadsToANewPassword() throws Exception {
        BackendServer.start();
        BackendServer.addAccount("reset-user", "old-pw", "13933330003", "孙七", "211000199001010033");
        LoginByPasswordActivity login = Robolectric.setupActivity(LoginByPasswordActivity.class);
        click(login.btnForgotPasswd);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ResetPasswordStep1Fragment step1 = step(reset, ResetPasswordStep1Fragment.class);

        step1.editRegMobile.setText("13933330003");
        click(step1.complete);
        // An empty id number is refused without a server round trip, so the toast is checked
        // straight away.
        assertEquals("请填写身份证号！", toast());

        step1.editIdNo.setText("211000199001019999");
        click(step1.complete);
        // The server refuses a mismatched id number, so this toast is awaited.
        await(() -> "证件号码与账号不符".equals(toast()));

        step1.editIdNo.setText("211000199001010033");
        click(step1.complete);
        // The matching id number moves the pager to item 1, which holds step 2.
        await(() -> reset.viewPager.getCurrentItem() == 1);
        ResetPasswordStep2Fragment step2 = step(reset, ResetPasswordStep2Fragment.class);
        step2.editNewPasswd.setText("newpw1");
        step2.editNewPasswdAgain.setText("newpw1");
        click(step2.complete);
        await(reset::isFinishing);

        // A new login screen shows that the new password actually works, not just that the reset
        // screen closed.
        LoginByPasswordActivity again = Robolectric.setupActivity(LoginByPasswordActivity.class);
        again.editMobile.setText("13933330003");
        again.editPasswd.setText("newpw1");
        click(again.btnNextStep);
        await(again::isFinishing);
        assertEquals("孙七", UserAuthManager.getInstance().getSingleton(again).getAccout_info().getName());
    }

    @Test
    public void stepTwoRefusesAPasswordOffTheRuleAndUnequalOnes() throws Exception {
        BackendServer.start();
        // This account is added with a null name; this test never logs in with it.
        BackendServer.addAccount("reset-user2", "old-pw", "13933330004", null, "211000199001010044");
        ActivityController<ResetPasswordActivity> screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        ResetPasswordActivity reset = screen.get();
        // Jumps straight to step 2, skipping the id check, because the rule checks below run on
        // the screen itself.
        reset.toNextStep("13933330004", "never-issued");
        ResetPasswordStep2Fragment step2 = step(reset, ResetPasswordStep2Fragment.class);

        step2.editNewPasswd.setText("pw-a");
        step2.editNewPasswdAgain.setText("pw-a");
        click(step2.complete);
        // "pw-a" has four characters, fewer than the range in the expected message.
        assertEquals("密码为6-16位字母或数字！", toast());

        step2.editNewPasswd.setText("abcdef");
        step2.editNewPasswdAgain.setText("abcdeg");
        click(step2.complete);
        // Both passwords have six characters but differ, so the equality rule refuses them and the
        // screen stays open.
        assertEquals("两次输入的密码不一致！", toast());
        assertFalse(reset.isFinishing());

        // the screen left while the reset is out: its refusal comes back to no activity
        step2.editNewPasswdAgain.setText("abcdef");
        // This uses a plain performClick without the idling that click does, so the request is
        // still pending when the screen is destroyed.
        step2.complete.performClick();
        screen.pause().stop().destroy();
        // Idles for 800 ms after destroy so that a late reply is delivered to no activity; the
        // test passes if nothing throws in that time.
        long gone = System.currentTimeMillis() + 800;
        await(() -> System.currentTimeMillis() > gone);
    }
}
