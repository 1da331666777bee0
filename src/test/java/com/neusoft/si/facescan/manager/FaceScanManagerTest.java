/*
 * Starts FaceScanManager.run with an agent that records each callback it gets in told, and takes
 * the scan screen's intent from the application. The first test opens FSLoginActivity from it and
 * cancels. It then checks that a later FSLoginAuthListener failure starts nothing, and that back
 * on AuthQueryResultActivity also cancels. The second test runs with back unavailable: the result
 * screen must hide back, and its retry must start AuthActivity with request code 101 while the
 * agent hears nothing.
 */
package com.neusoft.si.facescan.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.neusoft.si.facescan.R;
import com.neusoft.si.facescan.config.FaceScanRunConfig;
import com.neusoft.si.lib.lvrip.base.storage.IStorageFactory;
import com.neusoft.si.liveness.auth.AuthActivity;
import com.neusoft.si.liveness.auth.AuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;

@RunWith(RobolectricTestRunner.class)
public class FaceScanManagerTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> told = new ArrayList<>();

    private Intent run(boolean backAvailable) {
        FaceScanManager.run(RuntimeEnvironment.getApplication(), new FaceScanAgent() {
            @Override
            public void executeResult(IStorageFactory storage, boolean isAssist) {
                told.add("result");
            }

            @Override
            public void onCancel() {
                told.add("cancel");
            }

            @Override
            public void onFail(String errorCode) {
                told.add("fail " + errorCode);
            }
        }, FaceScanRunConfig.newBuilder().withFaceType(AuthManager.FACE_TYPE_FACE)
                .withStorageName("RIP").withIsBackAvailable(backAvailable).build());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent scan = app.getNextStartedActivity();
        // Clearing the queue leaves no earlier start for later checks to find.
        app.clearNextStartedActivities();
        return scan;
    }

    /** Cancel tells the agent and closes the screen; a refusal arriving after it opens nothing. */
    @Test
    public void cancelTellsTheAgent() throws Exception {
        FSLoginActivity screen = Robolectric.buildActivity(FSLoginActivity.class, run(true)).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        // Once set up, the screen starts an activity for a result; it is awaited and removed so
        // that the null check after the cancel sees only later starts.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        shadow.getNextStartedActivityForResult();
        screen.findViewById(R.id.module_fs_cancel).performClick();
        assertEquals(List.of("cancel"), told);
        assertTrue(screen.isFinishing());
        // A refusal that arrives after the cancel must start nothing.
        new FSLoginAuthListener(screen).onAuthFailed();
        assertNull(shadow.getNextStartedActivityForResult());

        // The result screen is built without an intent; its back button must still reach the agent
        // from run, adding a second cancel.
        AuthQueryResultActivity result = Robolectric.buildActivity(AuthQueryResultActivity.class).setup().get();
        result.findViewById(R.id.module_fs_back).performClick();
        assertEquals(List.of("cancel", "cancel"), told);
        assertTrue(result.isFinishing());
    }

    /** Without a licence, scanning again asks for one; the refusal opens the licence screen. */
    @Test
    public void retryWithoutLicenceOpensTheLicenceScreen() throws Exception {
        run(false);
        AuthQueryResultActivity result = Robolectric.buildActivity(AuthQueryResultActivity.class).setup().get();
        assertEquals(View.GONE, result.findViewById(R.id.module_fs_back).getVisibility());
        result.findViewById(R.id.module_fs_retry).performClick();
        ShadowActivity shadow = shadowOf(result);
        // The retry's activity start is awaited before it is read.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult licence = shadow.getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), licence.intent.getComponent().getClassName());
        assertEquals(101, licence.requestCode);
        // Retrying calls none of the agent's methods.
        assertTrue(told.isEmpty());
    }
}
