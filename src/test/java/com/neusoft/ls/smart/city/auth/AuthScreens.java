package com.neusoft.ls.smart.city.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ls.smart.city.R;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Waiting on the account screens' requests, and what their LSToast shows. */
public final class AuthScreens {
    private AuthScreens() {
    }

    /** Idles the main looper until done holds (replies arrive from the stand-in on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the view once ButterKnife's debounce from the last tap has passed, and lets it pass again. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the last LSToast shown, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_ls_toast)).getText().toString();
    }
}
