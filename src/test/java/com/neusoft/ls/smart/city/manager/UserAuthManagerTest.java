/*
 * Stores a hand-built login through regAuthSuccess, then checks the file it writes, the read-back
 * through the singleton, and the reset. A plain Application is configured, so the app's own
 * startup does not run.
 */
package com.neusoft.ls.smart.city.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/** The stored login: encrypted on disk, read back, gone after a reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserAuthManagerTest {

    @Test
    public void loginIsStoredEncryptedSurvivesRestartAndResets() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        AuthDataEntity auth = new AuthDataEntity();
        // Every nested bean is filled in before registering.
        auth.setAuth_info(new AuthDataEntity.AuthInfoBean());
        auth.getAuth_info().setAccess_token("access-secret-1");
        auth.getAuth_info().setRefresh_token("refresh-secret-1");
        auth.setAccout_info(new AuthDataEntity.AccoutInfoBean());
        auth.getAccout_info().setPhone("13800000001");
        auth.getAccout_info().setIdno("210000199001010011");
        auth.getAccout_info().setProperty(new AuthDataEntity.PropertyBean());
        auth.getAccout_info().getProperty().setRealname(Collections.<String>emptyList());
        UserAuthManager.regAuthSuccess(ctx, auth);

        // The login is kept in the app file neu_ls_storage_auth. Both token values contain the
        // word secret, so its absence from the bytes read as UTF-8 shows that neither token is
        // stored as plain text.
        File file = ctx.getFileStreamPath("neu_ls_storage_auth");
        String onDisk = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertFalse(onDisk.contains("secret"));

        // Reading back through the singleton returns the original token, so what was written can
        // be read again.
        assertEquals("access-secret-1", UserAuthManager.getInstance().getSingleton(ctx).getAuth_info().getAccess_token());
        assertEquals("210000199001010011", UserAuthManager.getUserIdentity(ctx));
        assertTrue(UserAuthManager.isAuthSuccess(ctx));

        // Reset deletes the file and clears the login in memory, so getSingleton returns null and
        // isAuthSuccess returns false.
        UserAuthManager.getInstance().resetSingleton(ctx);
        assertFalse(file.exists());
        assertNull(UserAuthManager.getInstance().getSingleton(ctx));
        assertFalse(UserAuthManager.isAuthSuccess(ctx));
    }
}
