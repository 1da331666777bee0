/*
 * Tests the routing guard on a path that needs a login. navigate builds the guarded route with one
 * extra, sends it through ARouter with a LoginNavigationCallbackImpl subclass, and records whether
 * ARouter reported arrival or interruption. The test clears the stored login and expects an
 * interruption that starts LoginByPasswordActivity with the route as nextPage and the extra kept.
 * It then logs in on that screen against BackendServer, expects the guarded screen to open, and
 * expects the same navigation to arrive.
 */
package com.neusoft.ls.smart.city.route;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static com.neusoft.ls.smart.city.auth.AuthScreens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.auth.LoginByPasswordActivity;
import com.neusoft.ls.smart.city.manager.UserAuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * An "/auth" route goes to login with nextPage while no token is stored; the login then
 * opens it, and with the token stored it goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorImplTest {
    /**
     * The guarded path; the login intent must also carry it as nextPage.
     */
    private static final String GUARDED = "/function/auth/my_card";
    private static final String GUARDED_SCREEN = "com.neusoft.ls.smart.city.auth.MyIdentityCardActivity";

    /** Navigates as the Mine tab does and idles until ARouter has answered; returns how. */
    private static String navigate(Activity from) throws InterruptedException {
        // A one-slot array lets the callback report back to this method; the callback may run on
        // ARouter's thread.
        String[] outcome = new String[1];
        ARouter.getInstance().build(GUARDED).withString("extra", "kept").navigation(from, new LoginInterceptorImpl.LoginNavigationCallbackImpl() {
            @Override
            public void onArrival(Postcard postcard) {
                outcome[0] = "arrived";
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                outcome[0] = "interrupted";
            }
        });
        await(() -> outcome[0] != null);
        // Seeing an outcome is not enough: idling the main looper runs anything ARouter posted
        // there before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        return outcome[0];
    }

    @Test
    public void guardedRouteNeedsAStoredToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no login stored, the guard must interrupt.
        UserAuthManager.getInstance().resetSingleton(app);
        Activity from = Robolectric.setupActivity(Activity.class);

        assertEquals("interrupted", navigate(from));
        await(() -> shadowOf(app).peekNextStartedActivity() != null); // posted from ARouter's thread
        Intent loginIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginByPasswordActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertEquals(GUARDED, loginIntent.getStringExtra("nextPage"));
        assertEquals("kept", loginIntent.getStringExtra("extra"));

        // The server is needed only once the login screen submits.
        BackendServer.start();
        BackendServer.addAccount("route-user", "pw-r", "13944440004", "吴九", "211000199001010066");
        // The recorded login intent is built into a real screen, so nextPage and the extra reach
        // it.
        LoginByPasswordActivity login = Robolectric.buildActivity(LoginByPasswordActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.editMobile)).setText("route-user");
        ((EditText) login.findViewById(R.id.editPasswd)).setText("pw-r");
        click(login.findViewById(R.id.btnNextStep));
        // The screen both finishes and starts the next one; waiting for both stops the read from
        // running between them.
        await(() -> login.isFinishing() && shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(GUARDED_SCREEN, shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The same navigation now arrives because the login stored a token.
        assertEquals("arrived", navigate(from));
    }
}
