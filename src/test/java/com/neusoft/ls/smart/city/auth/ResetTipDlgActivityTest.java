/*
 * Drives a login for an account without a phone through the password screen, then follows each
 * started intent by hand: first the tip screen, then the modify-mobile screen built from the tip's
 * intent. Robolectric records started activities without launching them, so each step pops the
 * next intent from the previous activity's shadow and builds the next activity from it. The test
 * then checks three things. Step 2 is reached but no liveness licence is granted. Asking for a
 * code without a passed check shows no dialog. A code request still pending when the screen is
 * destroyed does not make the test fail.
 */
package com.neusoft.ls.smart.city.auth;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static com.neusoft.ls.smart.city.auth.AuthScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckResEntity;
import com.neusoft.si.liveness.auth.AuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * A login without a phone opens the tip dialog; its action opens ModifyMobileActivity,
 * whose step 2 starts with the face check and so stops at the liveness licence.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetTipDlgActivityTest {

    @Test
    public void loginWithoutPhoneLeadsToSettingThePhone() throws Exception {
        BackendServer.start();
        // The null third argument is the phone, which is what makes this a login without a phone;
        // the backend must already be running.
        BackendServer.addAccount("nophone-user", "pw-np", null, "周八", "211000199001010055");
        // Dropping any stored login here keeps a previous test's account from being used.
        UserAuthManager.getInstance().resetSingleton(RuntimeEnvironment.getApplication());
        LoginByPasswordActivity login = Robolectric.setupActivity(LoginByPasswordActivity.class);
        login.editMobile.setText("nophone-user");
        login.editPasswd.setText("pw-np");
        click(login.btnNextStep);
        // The login screen finishes itself after starting the next screen, so waiting for
        // isFinishing waits for the asynchronous login reply.
        await(login::isFinishing);

        // getNextStartedActivity removes the intent from the shadow's queue, so it is read once
        // and kept.
        Intent tipIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetTipDlgActivity.class.getName(), tipIntent.getComponent().getClassName());
        ResetTipDlgActivity tip = Robolectric.buildActivity(ResetTipDlgActivity.class, tipIntent).setup().get();
        click(tip.btnAction);
        Intent modifyIntent = shadowOf(tip).getNextStartedActivity();
        assertEquals(ModifyMobileActivity.class.getName(), modifyIntent.getComponent().getClassName());

        // The controller is kept so the screen can be paused, stopped and destroyed later while a
        // request is still pending.
        ActivityController<ModifyMobileActivity> screen = Robolectric.buildActivity(ModifyMobileActivity.class, modifyIntent).setup();
        ModifyMobileActivity modify = screen.get();
        ModifyMobileStep1Fragment step1 = null;
        ModifyMobileStep2Fragment step2 = null;
        // If either fragment is not attached by setup, its variable stays null and the assertions
        // below fail with a NullPointerException.
        for (Fragment f : modify.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModifyMobileStep1Fragment) step1 = (ModifyMobileStep1Fragment) f;
            if (f instanceof ModifyMobileStep2Fragment) step2 = (ModifyMobileStep2Fragment) f;
        }
        assertEquals("未绑定", step1.txtCurrentMobile.getText().toString());
        assertEquals("211000199001010055", modify.getCurrentIdNo());

        // Tapping next moves the pager to index 1, step 2, which starts the face check.
        click(step1.next);
        assertEquals(1, modify.viewPager.getCurrentItem());
        long end = System.currentTimeMillis() + 500; // the licence server's refusal comes back
        // await polls until the deadline passes, so this only holds the test for half a second.
        await(() -> System.currentTimeMillis() > end);
        assertFalse(AuthManager.hasAuth());
        assertNull(modify.getFindPasswordCheckResEntity());
        assertNull(shadowOf(modify).getNextStartedActivity());
        assertTrue(UserAuthManager.getInstance().getSingleton(modify).isLoginNoPhone());

        // with no face check passed, asking for a code sends nothing and leaves no spinner up
        step2.editMobile.setText("13900000000");
        Thread.sleep(1000); // ClickUtil's fast-click window
        click(step2.buttonGetCode);
        // Passes when no dialog was ever created or the latest one is already closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // with a face check passed, next waits for a code; a reply after the screen is gone is let be
        FindPasswordCheckResEntity check = new FindPasswordCheckResEntity();
        check.setRequestId("an-expired-check");
        modify.setFindPasswordCheckResEntity(check);
        // Next stays unclickable even after a check entity is set by hand.
        assertFalse(step2.next.isClickable());
        Thread.sleep(1000);
        // performClick is called directly and the screen is torn down right after. The reply
        // therefore arrives after destroy, and the 800 ms wait gives it time to land.
        step2.buttonGetCode.performClick();
        screen.pause().stop().destroy();
        long gone = System.currentTimeMillis() + 800;
        await(() -> System.currentTimeMillis() > gone);
    }
}
