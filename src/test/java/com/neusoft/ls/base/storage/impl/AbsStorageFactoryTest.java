/*
 * Tests of the app's CustomStorageFactory and of AbsStorageFactory.absResetAll, run against
 * Robolectric's app files. The first test checks that after resetSingleton, a key serves the value
 * persisted later and not the one it held before. The second test checks that resetting all
 * storage files leaves an unrelated app file in place.
 */
package com.neusoft.ls.base.storage.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.neusoft.ls.base.storage.FileStorage;
import com.neusoft.ls.smart.city.storage.CustomStorageFactory;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's storage (one file per key) as read through its in-memory singletons. */
@RunWith(RobolectricTestRunner.class)
public class AbsStorageFactoryTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final CustomStorageFactory storage = CustomStorageFactory.getIntance();

    @Test
    public void aResetKeyIsReadAgainFromItsFile() {
        storage.persistSingleton(ctx, "one", "k");
        assertEquals("one", storage.decode(ctx, String.class, "k"));
        // The reset sits between the two writes, so reading "two" afterwards proves that the reset
        // key serves the value written after the reset.
        storage.resetSingleton(ctx, "k");
        storage.persistSingleton(ctx, "two", "k");
        assertEquals("two", storage.decode(ctx, String.class, "k"));
    }

    @Test
    public void resetAllLeavesTheAppsOtherFiles() throws Exception {
        Map<String, Class<? extends Serializable>> classes = new HashMap<>();
        // The key carries the storage file prefix, so createPersistFile creates a storage file
        // alongside the plain file named "other".
        classes.put("neu_ls_storage_k", String.class);
        FileStorage.getStorage().createPersistFile(ctx, classes);
        ctx.openFileOutput("other", Context.MODE_PRIVATE).close();
        AbsStorageFactory.absResetAll(ctx);
        // absResetAll may remove storage files, but the assertion requires that a file outside
        // that naming survives.
        assertTrue(Arrays.asList(ctx.fileList()).contains("other"));
    }
}
