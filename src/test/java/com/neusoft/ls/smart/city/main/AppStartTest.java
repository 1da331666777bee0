/*
 * Boots whichever activity the package manager reports as the launcher and lets the main looper
 * run. It then collects the text of every visible TextView in the window and in each showing
 * dialog, prints the list and checks that both tab labels are present. A second test feeds
 * MainActivity an empty permission result and waits for the activity to finish. The texts helper
 * walks the view tree depth first.
 */
package com.neusoft.ls.smart.city.main;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.ls.base.permission.DefaultPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * The start: boots the app from the manifest's launcher and prints what the screen shows. The
 * README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsBothTabs() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The class to build comes from the launch intent's component rather than being named
        // here, so a manifest change is followed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Idling runs posted work, such as fragment transactions and dialogs, before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        // Dialogs have their own windows, so they are walked separately, and only those still
        // showing count.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) texts(dialog.getWindow().getDecorView(), shown);
        }
        System.out.println("== The screen shows:");
        for (String text : shown) System.out.println(text);

        assertTrue(shown.contains("消息"));
        assertTrue(shown.contains("我的"));
    }

    @Test
    public void aCancelledPermissionRequestClosesTheStartLikeADenial() throws Exception {
        BackendServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Empty permission and result arrays model a dismissed request; the activity is expected
        // to finish as it would on a denial.
        main.onRequestPermissionsResult(DefaultPermission.PERMISSION_REQ_ALL, new String[0], new int[0]);
        await(main::isFinishing); // closed from its own thread after 200 ms
    }

    private static void texts(View view, List<String> out) {
        // A hidden view, or one with no visible rectangle, is skipped together with all its
        // children, so text on hidden tabs is not collected.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
