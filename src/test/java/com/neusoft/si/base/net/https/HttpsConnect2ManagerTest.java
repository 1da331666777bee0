/*
 * Tests HttpsConnect2Manager.getClientKeyManagerFactory with two-way configs. twoWay builds an
 * HttpsConfigInfo around a PKCS12 store, either loaded from the bundled client .p12 or created
 * empty from a null stream, and sets the key password. clientAliases asks the first key manager
 * for EC client aliases, which are non-null only when a usable key is present. A wrong key
 * password must raise UnrecoverableKeyException.
 */
package com.neusoft.si.base.net.https;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.X509KeyManager;

/** The client key that a two-way https config presents. */
public class HttpsConnect2ManagerTest {

    /** A two-way config holding the placeholder client certificate (or an empty store), its key opened by keyPass. */
    private static HttpsConfigInfo twoWay(boolean withKey, String keyPass) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // With withKey false the stream is null, and KeyStore.load then creates an empty store.
        try (InputStream in = withKey ? new FileInputStream("src/main/assets/client-ihrss-manager.p12") : null) {
            store.load(in, "CLIENT_KEY_PASSWORD".toCharArray());
        }
        HttpsConfigInfo info = new HttpsConfigInfo();
        info.setTwoWayAuth(true);
        info.setClientKeyStore(store);
        info.setClientKeyPass(keyPass);
        return info;
    }

    private static String[] clientAliases(KeyManagerFactory factory) {
        // getClientAliases returns null when no alias matches, which is how the empty store shows
        // up.
        return ((X509KeyManager) factory.getKeyManagers()[0]).getClientAliases("EC", null);
    }

    @Test
    public void eachTwoWayConfigPresentsItsOwnClientKey() throws Exception {
        assertNotNull(clientAliases(HttpsConnect2Manager.getClientKeyManagerFactory(twoWay(true, "PRIVATE_KEY_PASSWORD"))));
        assertNull(clientAliases(HttpsConnect2Manager.getClientKeyManagerFactory(twoWay(false, "other"))));
    }

    @Test(expected = UnrecoverableKeyException.class)
    public void aWrongClientKeyPasswordIsReportedToTheBuilder() throws Exception {
        HttpsConnect2Manager.getClientKeyManagerFactory(twoWay(true, "wrong"));
    }
}
