/*
 * A Robolectric test that removes the active network through the ConnectivityManager shadow. It
 * then checks that LSRestAdapter.create still returns a service. It also checks that exactly one
 * toast appears, built on the app's tv_ls_toast layout and carrying the expected no-network text.
 */
package com.neusoft.ls.base.net.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.net.inf.UserTipInf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Without a network the adapter still builds the service and the app's provider tells the user once. */
@RunWith(RobolectricTestRunner.class)
public class LSRestAdapterTest {

    @Test
    public void noNetworkIsReportedOnceThroughTheRoutedProvider() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertNotNull(new LSRestAdapter<>(app, "api.citycard.example:10443", UserTipInf.class).create());
        // Idling the main looper runs anything the adapter posted there, so a toast shown that way
        // is counted before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The count must be exactly one, so reporting the missing network twice would fail the
        // test.
        assertEquals(1, ShadowToast.shownToastCount());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_ls_toast);
        // The text is read from the custom toast view, so a toast without tv_ls_toast would fail
        // here with a null view.
        assertEquals("网络异常，请检查网络连接！", text.getText().toString());
    }
}
