package com.neusoft.ls.smart.city.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.LoginReqEntity;
import com.neusoft.ls.smart.city.net.inf.LoginInf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Waiting on the screens' requests, logging in as the login screen does, and what LSToast shows. */
public final class AuthScreens {
    private AuthScreens() {
    }

    /** Idles the main looper until done holds (replies arrive from the stand-in on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // lets layout passes run
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Logs in through LoginInf with a password, as the login screen does, and stores the login. */
    public static void logIn(Context context, String account, String password) throws Exception {
        LoginReqEntity request = new LoginReqEntity();
        request.setType(Constants.GLOBEL_LOGIN_TYPE_PASSWORD);
        request.setPassword(password);
        UserAuthManager.regAuthSuccess(context, new LSRestAdapter<>(context, "api.example:10443", LoginInf.class).create()
                .login(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, account, request).execute().body());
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
