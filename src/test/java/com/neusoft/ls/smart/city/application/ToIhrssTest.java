/*
 * An end-to-end Robolectric test of ThisApp.toIhrss. It checks that the first started intent
 * targets FSLoginActivity, builds that screen, and waits for it to start AuthActivity for request
 * 101 with the FACE type. It then builds the licence screen from that same intent. Because the
 * licence server refuses, AuthManager never records a licence, and AuthActivity stays open in its
 * refusal state instead of finishing.
 */
package com.neusoft.ls.smart.city.application;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.neusoft.ls.smart.city.R;
import com.neusoft.si.facescan.manager.FSLoginActivity;
import com.neusoft.si.liveness.auth.AuthActivity;
import com.neusoft.si.liveness.auth.AuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


/**
 * toIhrss opens the face scan, whose licence check the licence server refuses; the screen
 * then opens the licence screen for request 101, which shows the refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class ToIhrssTest {

    @Test
    public void faceScanStopsAtTheRefusedLicence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ThisApp.toIhrss(app);
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(FSLoginActivity.class.getName(), scan.getComponent().getClassName());

        FSLoginActivity screen = Robolectric.buildActivity(FSLoginActivity.class, scan).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        // The licence screen is polled for with await, since it may be started by later
        // main-looper work rather than during setup.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult licence = shadow.getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), licence.intent.getComponent().getClassName());
        assertEquals(101, licence.requestCode);
        assertEquals(AuthManager.FACE_TYPE_FACE, licence.intent.getStringExtra(AuthActivity.FACE_TYPE_EXTRA));
        // hasAuth stays false because AuthManager stores an expiry only when the server grants one
        // that lies in the future.
        assertFalse(AuthManager.hasAuth());

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, licence.intent).setup().get();
        View retry = auth.findViewById(R.id.liveness_auth_retry);
        // AuthManager answers on a background thread and posts the result to the main thread, so
        // the retry button becomes visible only after await has idled the looper.
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.liveness_auth_refused),
                ((TextView) auth.findViewById(R.id.liveness_auth_message)).getText().toString());
        // onAuthFailed keeps the screen open; only onAuthSuccess sets RESULT_OK and finishes.
        assertFalse(auth.isFinishing());
    }
}
